<%@ page contentType="text/html;charset=UTF-8"
	import="com.obbedor.common.exception.Response,java.util.Iterator,java.util.Map,org.springframework.web.util.HtmlUtils"%>
<% Response r = (Response) request.getAttribute(Response.EXCEPTION_RESPONSE); %>
<html>
<head><title>错误</title></head>
<body>
<h3>错误信息：<%= HtmlUtils.htmlEscape(r.getMessage(), "UTF-8") %></h3>
<p>错误编码：<%= HtmlUtils.htmlEscape(r.getErrorCode(), "UTF-8") %></p>
<ul>
<% if (r.getHisStackTrace() != null) {
	for (Iterator it = r.getHisStackTrace().entrySet().iterator(); it.hasNext();) {
		Map.Entry entry = (Map.Entry) it.next(); %>
	<li><%= HtmlUtils.htmlEscape(entry.getKey() + " " + entry.getValue(), "UTF-8") %></li>
<% } } %>
</ul>
</body>
</html>

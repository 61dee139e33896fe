/*
 * Wraps each Struts2 action call with a logging, hook and permission step. It logs the action
 * class and start time, then runs the general hook's and the environment hook's before steps. It
 * then asks the security URL hook whether the action class may be reached. If access is denied, it
 * writes a small HTML page that sends the top window to the configured login URL and returns null.
 * Otherwise it invokes the action, runs both after steps and logs the elapsed time. Any exception
 * along the way becomes a Response stored on the request, and that Response's forward is returned
 * as the result.
 */
package com.obbedor.core.web.action.base;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;
import com.obbedor.common.exception.ExceptionHandler;
import com.obbedor.common.exception.Response;
import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.LogUtils;
import com.obbedor.common.utils.PropertiesFileUtils;
import com.obbedor.core.web.interceptor.IEnvInterceptor;
import com.obbedor.core.web.interceptor.IInterceptor;
import com.obbedor.core.web.interceptor.ISecurityUrlInterceptor;

import java.io.PrintWriter;
import java.util.Date;

import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.struts2.ServletActionContext;

public class BaseInterceptor extends AbstractInterceptor {

	private static final long serialVersionUID = -3316877028246878876L;

	/**
	 * Key looked up in the system properties, whose value is the login address used when access is
	 * denied.
	 */
	public static final String ADMIN_LOGIN_URL = "Admin_Login_Url";

	/**
	 * Set through setName and used only as a prefix in the log messages.
	 */
	private String name;


	/**
	 * 调试方法，通过main方法调用查看日志信息的输出结果
	 * @param args
	 */
	public static void main(String[] args) {
		// Debug entry point: the log4j file path is relative, so it resolves against the working
		// directory of the JVM.
		PropertyConfigurator.configure("src/conf/log4j.properties");
		System.out.println("okok---------------");
		Logger logger=Logger.getLogger("test.log");
		logger.debug("debug!!!");
		logger.info("info!!!");
		logger.warn("warn!!!");
		logger.error("error!!!");
		logger.fatal("fatal!!!");
		System.out.println("okok---------------");
		LogUtils.info("INFINFO");
		LogUtils.error("EROR------------++");
		logger.log(Level.ERROR,"eee",null);

	}


	public void setName(String name) {
		this.name = name;
	}

	/*
	 * (non-Javadoc)
	 * @see com.opensymphony.xwork2.interceptor.AbstractInterceptor#intercept(com.opensymphony.xwork2.ActionInvocation)
	 */
	public String intercept(ActionInvocation invocation) throws Exception {

		Object action = invocation.getAction();
		LogUtils.info(action.getClass().getName());
		LogUtils.info(name + " BaseInterceptor 拦截器的动作---------" +
		"开始执行登陆Action的时间为："+new Date());
		// Timing starts after the first log lines, and the elapsed time is logged only on the
		// normal path, not on denial or exception.
		long start = System.currentTimeMillis();
		String result = null;


		try {

			// The general hook runs before the environment hook, and both run before the
			// permission check, so they also run for requests that end up denied.
			getIInterceptor().beforeExecute(ServletActionContext.getRequest(), ServletActionContext.getResponse());

			getIEnvInterceptor().beforeExecute(ServletActionContext.getRequest(), ServletActionContext.getResponse());

			//对于系统中的url进行拦截,判断是否有权访问
			boolean hasPermission = getISecurityUrlInterceptor().beforeExecute(ServletActionContext.getRequest(), ServletActionContext.getResponse(),action.getClass().getName());
			// On denial the page opens loginUrl plus "/" in the top frame; returning null means no
			// Struts result is rendered, so the written page is the whole reply and the after
			// hooks and timing logs are skipped.
			if(!hasPermission){

				//获取登陆页面的URL地址
				String loginUrl=queryLoginUrl();

				ServletActionContext.getResponse().setContentType("text/html;charset=UTF-8");
				PrintWriter out = ServletActionContext.getResponse().getWriter();
				out.println("<html>");
				out.println("<script>window.open('"+loginUrl+"/','_top')</script>");
				out.println("</html>");
				return null;
			}else{

				// The after hooks run only if invoke returns normally, in the same order as the
				// before hooks.
				result = invocation.invoke();
				getIInterceptor().afterExecute(ServletActionContext.getRequest(), ServletActionContext.getResponse());
				getIEnvInterceptor().afterExecute(ServletActionContext.getRequest(), ServletActionContext.getResponse());
				System.out.println("result=="+result);

			}

		} catch (Exception e) {
			// Catches failures from the hooks as well as from the action; the handler is built
			// only for its effect on response, whose forward becomes the result name while the
			// request attribute carries the details to that view.
			HttpServletResponse res = ServletActionContext.getResponse();
			res.setCharacterEncoding("UTF-8");

			//异常处理，结果写入response对象
			Response response = new Response();
			new ExceptionHandler(e, response);

			ServletActionContext.getRequest().setAttribute(Response.EXCEPTION_RESPONSE, response);
			return response.getForward();
		}



		LogUtils.info(name + " BaseInterceptor 拦截器的动作---------" +
		"执行完登陆Action的时间为："+new Date());
		long end = System.currentTimeMillis();
		LogUtils.info(name + " BaseInterceptor 拦截器的动作---------" +
		"执行完该Action的事件为"+ (end-start) + "毫秒");

		return result;

	}
	/**
	 * Each hook getter looks up the bean again on every call, keyed by the interface's fully
	 * qualified class name.
	 */
	protected IInterceptor getIInterceptor() {
		return (IInterceptor) AppContextUtils.getBean(IInterceptor.class
				.getName());
	}

	protected IEnvInterceptor getIEnvInterceptor(){
		return (IEnvInterceptor) AppContextUtils.getBean(IEnvInterceptor.class
				.getName());
	}
	protected  ISecurityUrlInterceptor getISecurityUrlInterceptor(){
		return (ISecurityUrlInterceptor) AppContextUtils.getBean(ISecurityUrlInterceptor.class
				.getName());
	}
	private String queryLoginUrl(){

		// Reads the login address from the system properties through the shared
		// PropertiesFileUtils instance.
		return PropertiesFileUtils.getInstance().getSystemPropertyValue(ADMIN_LOGIN_URL);
	}

}

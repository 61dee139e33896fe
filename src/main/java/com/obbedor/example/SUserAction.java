/*
 * Demonstration action that drives the framework's services from HTTP requests and answers each
 * call with plain text through write. create and update build an SUser from the posted suser!
 * fields via getModel, then save or update it through the DAO service bean fetched from the
 * application context. list pages a named query through the Jmesa service, upload stores a
 * multipart file under the business upload.dir, and link echoes the current user and builds a link
 * that carries that user. Every public method returns whatever write returns, which is NONE, so no
 * view runs after the text is written.
 */
package com.obbedor.example;

import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.upload.UploadFile;
import com.obbedor.common.utils.upload.UploadFileRequest;
import com.obbedor.component.security.account.SUser;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.service.IJmesaService;
import com.obbedor.core.web.action.base.BaseAction;
import com.obbedor.core.web.actor.LoginUserInteraction;
import com.obbedor.core.web.env.EnvManager;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 示例Action：用框架新建、修改、分页查询用户，上传文件，生成跳出链接。结果以纯文本输出。
 */
public class SUserAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Fetched from the application context by the interface's fully qualified name on every call;
	 * nothing is cached in the action.
	 */
	private IDaoService getDaoService() {
		return (IDaoService) AppContextUtils.getBean(IDaoService.class.getName());
	}

	/**
	 * The content type is set before getWriter so the writer encodes as UTF-8. Returning NONE lets
	 * each action method simply return this call's result.
	 */
	private String write(String text) throws IOException {
		getResponse().setContentType("text/plain;charset=UTF-8");
		getResponse().getWriter().println(text);
		return NONE;
	}

	/** 由 suser!loginName、suser!userName 等字段新建用户 */
	public String create() throws IOException {
		SUser user = (SUser) getModel(SUser.class);
		return write("created " + getDaoService().saveEntity(user));
	}

	/** 由 suser!userId 加载已存的用户，再改上提交的字段 */
	public String update() throws IOException {
		// The true flag with "userId" loads the stored user by the posted suser!userId and then
		// overlays only the posted fields. DaoServiceTest shows the effect: loginName stays "zs"
		// while userName changes.
		SUser user = (SUser) getModel(SUser.class, true, "userId");
		getDaoService().updateEntity(user);
		return write("updated " + user.getUserId() + " " + user.getLoginName() + " " + user.getUserName());
	}

	/** 按 QT_userName 过滤的用户分页列表，page 为页号 */
	public String list() throws IOException {
		// When QT_userName is absent, "%" is put in so that the named query's name filter matches
		// every user.
		Map filter = getRequestLimitParameterMap();
		if (!filter.containsKey("QT_userName")) {
			filter.put("QT_userName", "%");
		}
		Object pageNo = getRequestParamByKey("page");
		// The page number defaults to 1 when no page parameter is sent, and the page size is fixed
		// at 10. A non-numeric page makes parseInt throw NumberFormatException.
		ControlPage page = new ControlPage(pageNo == null ? 1 : Integer.parseInt((String) pageNo), 10);
		IJmesaService jmesaService = (IJmesaService) AppContextUtils.getBean(IJmesaService.class.getName());
		// Sorted by LOGIN_NAME ascending, which is why WebTest expects "zs" before "zw".
		List items = jmesaService.getItemsWithFilterAndSort("listUserByName", filter, page, "LOGIN_NAME", "asc");
		// The count runs as a separate query with the same filter, so it gives the total number of
		// matches rather than the size of this page.
		StringBuilder text = new StringBuilder("count ").append(jmesaService.getCountWithFilter("listUserByName", filter));
		for (Iterator it = items.iterator(); it.hasNext();) {
			SUser user = (SUser) it.next();
			text.append('\n').append(user.getLoginName()).append(' ').append(user.getUserName());
		}
		return write(text.toString());
	}

	/** 保存multipart请求中名为 file 的文件到业务属性 upload.dir 所指的目录 */
	public String upload() throws IOException {
		UploadFile file = new UploadFileRequest(getRequest()).getUploadFile("file");
		// Joins the upload directory and the client file name with the platform separator. WebTest
		// shows that a posted name of C:\docs\a.bin lands on disk as a.bin.
		String fileName = getBizPropertyValue("upload.dir") + File.separator + file.getFileName();
		// A return value of 0 from save means success and the reply adds the byte count, e.g.
		// "saved <dir>/a.bin 3000". Any other value gives "not saved".
		return write(file.save(fileName) == 0 ? "saved " + fileName + " " + file.getContentLength() : "not saved");
	}

	/** 当前用户，以及把当前用户附加到 url 参数上的跳出链接 */
	public String link() throws IOException {
		// transferLoginUser appends the bound operator's user, position, org and dept as query
		// parameters. A null url comes back as null, as LoginUserInteractionTest shows.
		return write("user " + EnvManager.getUserName() + "\n"
				+ LoginUserInteraction.transferLoginUser((String) getRequestParamByKey("url")));
	}
}

/*
 * Drives requests through BaseInterceptor as Struts would. run sets up a fresh ActionContext, a
 * mock response and ServletActionContext, then lets the interceptor call a Callable in place of
 * the action invocation. The tests cover the login redirect, logging in through a jump-in link
 * kept in the session, exceptions going to the error view and function permission checks. They
 * also cover the example action's create, update, list and upload, multipart parse errors and the
 * debug main methods. The Spring context is shared through DaoServiceTest, and the servlet context
 * is set up from src/main/webapp once before all tests.
 */
package com.obbedor.core.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obbedor.common.exception.Response;
import com.obbedor.common.exception.WebRuntimeException;
import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.PropertiesFileUtils;
import com.obbedor.common.utils.PropertyFileUtil;
import com.obbedor.common.utils.upload.UploadFileRequest;
import com.obbedor.component.security.access.impl.DataAccessPermissionImpl;
import com.obbedor.component.security.access.impl.DefaultSecurityManagerImpl;
import com.obbedor.component.security.core.IDataAccessPermission;
import com.obbedor.component.security.intercept.DaoIntercept;
import com.obbedor.component.security.intercept.SecurityException;
import com.obbedor.core.service.DaoServiceTest;
import com.obbedor.core.web.action.base.BaseInterceptor;
import com.obbedor.core.web.actor.LoginUserInteraction;
import com.obbedor.core.web.container.IConstants;
import com.obbedor.core.web.container.SessionContainer;
import com.obbedor.core.web.env.EnvManager;
import com.obbedor.example.SUserAction;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.mock.MockActionInvocation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.servlet.ServletContextEvent;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

/** Requests through BaseInterceptor, the project's interceptors and the example action, as Struts runs them. */
public class WebTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void start() {
		DaoServiceTest.loadContext();
		// Runs the property-file listener as the container would at start-up, loading the webapp's
		// property files into a mock servlet context.
		new PropertyFileUtil().contextInitialized(new ServletContextEvent(new MockServletContext("file:src/main/webapp")));
	}

	/**
	 * Replaced on every run; tests read it afterwards to see what the action wrote.
	 */
	private MockHttpServletResponse response;

	/** Runs one request through BaseInterceptor around the given action call. */
	private String run(MockHttpServletRequest request, final Callable<String> action) throws Exception {
		// A fresh ActionContext for every request keeps Struts state from one run out of the next.
		// The request and response are then placed in ServletActionContext.
		ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
		response = new MockHttpServletResponse();
		ServletActionContext.setRequest(request);
		ServletActionContext.setResponse(response);
		MockActionInvocation invocation = new MockActionInvocation() {
			public String invoke() throws Exception {
				return action.call();
			}
		};
		// The interceptor needs some action object, but the real work happens in the overridden
		// invoke.
		invocation.setAction(new Object());
		return new BaseInterceptor().intercept(invocation);
	}

	private String run(MockHttpServletRequest request, final String method) throws Exception {
		return run(request, new Callable<String>() {
			public String call() throws Exception {
				try {
					// A new SUserAction serves each call, and the named public method is invoked
					// with no arguments.
					return (String) SUserAction.class.getMethod(method).invoke(new SUserAction());
				} catch (InvocationTargetException e) {
					// Struts hands on what the action method threw
					throw (Exception) e.getCause();
				}
			}
		});
	}

	private MockHttpServletRequest loggedIn() throws Exception {
		// The operator is bound only long enough to build the jump-in link, then unbound, so the
		// user reaches the interceptor only through the link's parameters.
		EnvManager.bindOperator(LoginUserInteractionTest.operator("u1", "张三", "研发部"));
		MockHttpServletRequest request = LoginUserInteractionTest.requestOf(LoginUserInteraction.transferLoginUser("/user_link"));
		EnvManager.unbindOperator();
		// Running a request for that link logs the user into the session. The returned request
		// shares only that session, not the link's parameters.
		run(request, "link");
		MockHttpServletRequest next = new MockHttpServletRequest();
		next.setSession(request.getSession());
		return next;
	}

	@Test
	public void requestWithoutUserGetsTheLoginPage() throws Exception {
		// With no user in the session, the interceptor returns null and writes a script that opens
		// the login page in the top window.
		assertNull(run(new MockHttpServletRequest(), "link"));
		assertTrue(response.getContentAsString().contains("window.open('http://localhost:8080/login/','_top')"));
	}

	@Test
	public void jumpInLogsInAndLaterRequestsCarryTheUser() throws Exception {
		MockHttpServletRequest request = loggedIn();
		MockHttpSession session = (MockHttpSession) request.getSession();
		SessionContainer container = (SessionContainer) session.getAttribute(IConstants.SESSION_CONTAINER_KEY);
		assertEquals("张三", container.getUserInfo().getUserName());

		request.addParameter("url", "http://localhost/other?a=1");
		// The link action returns "none" and writes the session user's name. Afterwards no
		// operator remains bound to the thread.
		assertEquals("none", run(request, "link"));
		String text = response.getContentAsString();
		assertTrue(text, text.startsWith("user 张三\nhttp://localhost/other?a=1&userId="));
		assertNull(EnvManager.getOperator());

		// Invalidating the session clears the user from the session container as well.
		session.invalidate();
		assertNull(container.getUserInfo());
	}

	@Test
	public void thrownExceptionGoesToTheErrorView() throws Exception {
		MockHttpServletRequest request = loggedIn();
		assertEquals("error", run(request, new Callable<String>() {
			public String call() {
				// An exception from the action becomes the "error" result, with a Response stored
				// on the request under EXCEPTION_RESPONSE.
				throw new WebRuntimeException("broken", new IllegalStateException());
			}
		}));
		Response error = (Response) request.getAttribute(Response.EXCEPTION_RESPONSE);
		assertEquals("broken", error.getMessage());
		assertEquals(WebRuntimeException.class.getName(), error.getErrorCode());

		// a post with no suser! field
		request.addParameter("x", "1");
		// create fails because no suser! field was posted, and the message names the missing
		// prefix.
		assertEquals("error", run(request, "create"));
		assertTrue(((Response) request.getAttribute(Response.EXCEPTION_RESPONSE)).getMessage().contains("suser"));
	}

	@Test
	public void functionJoinRunsThroughDataAccessPermission() throws Exception {
		MockHttpServletRequest request = loggedIn();
		// These two parameters make the interceptors check the permission for function F1, which
		// the default manager allows.
		request.addParameter("j_security_check", "true");
		request.addParameter("j_security_function_id", "F1");
		assertEquals("none", run(request, "link"));

		DataAccessPermissionImpl access = (DataAccessPermissionImpl) AppContextUtils.getBean(IDataAccessPermission.class.getName());
		// Swaps in a manager that denies only F1 on the shared bean. The finally block restores
		// the default so that later tests still pass the check.
		access.setSecurityManager(new DefaultSecurityManagerImpl() {
			public boolean hasFunctionPermission(String functionCode) {
				return !"F1".equals(functionCode);
			}
		});
		try {
			assertEquals("error", run(request, "link"));
			assertEquals(SecurityException.ERROR_MES, ((Response) request.getAttribute(Response.EXCEPTION_RESPONSE)).getMessage());
		} finally {
			access.setSecurityManager(new DefaultSecurityManagerImpl());
		}
	}

	@Test
	public void exampleCreatesChangesAndListsUsers() throws Exception {
		// This class has no per-test cleanup of its own, so S_USER is emptied here first.
		DaoServiceTest.service.executeSaveOrUpdateSQL("delete from S_USER");
		MockHttpServletRequest session = loggedIn();
		for (String[] user : new String[][] { { "zs", "张三" }, { "ls", "李四" }, { "zw", "张五" } }) {
			MockHttpServletRequest request = new MockHttpServletRequest();
			request.setSession(session.getSession());
			request.addParameter("suser!loginName", user[0]);
			request.addParameter("suser!userName", user[1]);
			run(request, "create");
		}
		// The last create was zw, so the id read from the final response belongs to zw.
		String id = response.getContentAsString().trim().substring("created ".length());

		MockHttpServletRequest update = new MockHttpServletRequest();
		update.setSession(session.getSession());
		update.addParameter("suser!userId", id);
		update.addParameter("suser!userName", "张五六");
		run(update, "update");
		assertEquals("updated " + id + " zw 张五六", response.getContentAsString().trim());

		MockHttpServletRequest list = new MockHttpServletRequest();
		list.setSession(session.getSession());
		list.addParameter("QT_userName", "张");
		run(list, "list");
		// Two users have 张 in their names, listed by login name ascending; the count line comes
		// from the separate count query.
		assertEquals("count 2\nzs 张三\nzw 张五六", response.getContentAsString().trim());
	}

	@Test
	public void uploadLandsOnDiskByteForByte() throws Exception {
		// The 3000 bytes cycle through every byte value, including CR and LF, so the payload
		// contains bytes that occur in the multipart framing.
		byte[] content = new byte[3000];
		for (int i = 0; i < content.length; i++) {
			content[i] = (byte) i;
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// A text field comes before the file part, so the parser has to skip it. The file name
		// carries a Windows path.
		body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"note\"\r\n\r\nhello\r\n--XyZ\r\n"
				+ "Content-Disposition: form-data; name=\"file\"; filename=\"C:\\docs\\a.bin\"\r\n"
				+ "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
		body.write(content);
		body.write("\r\n--XyZ--\r\n".getBytes("UTF-8"));
		MockHttpServletRequest request = loggedIn();
		request.setMethod("POST");
		request.setContentType("multipart/form-data; boundary=XyZ");
		request.setContent(body.toByteArray());
		((Properties) EnvManager.getContextAttribute(PropertiesFileUtils.BUSINESS_PROPERTIES)).setProperty("upload.dir",
				folder.getRoot().getPath());

		// upload.dir was just pointed at the temporary folder through the business properties held
		// in the servlet context.
		run(request, "upload");
		File saved = new File(folder.getRoot(), "a.bin");
		// Only the base name a.bin is kept, and the reported length is 3000 bytes.
		assertEquals("saved " + saved.getPath() + " 3000", response.getContentAsString().trim());
		assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
	}

	@Test(timeout = 10000)
	public void cutOrMalformedUploadIsAnError() throws Exception {
		// Declares 1000 bytes but supplies far fewer, so the parser runs out of input. The timeout
		// fails the test rather than letting it hang if the parser waits for the missing bytes.
		MockHttpServletRequest cut = new MockHttpServletRequest() {
			public int getContentLength() {
				return 1000;
			}
		};
		cut.setContent("--XyZ\r\nContent-Disposition: form-data; name=\"note\"\r\n\r\nhel".getBytes("UTF-8"));
		// The second case has no blank line to end the part headers.
		MockHttpServletRequest noHeaderEnd = new MockHttpServletRequest();
		noHeaderEnd.setContent("--XyZ\r\nContent-Disposition: form-data; name=\"note\"".getBytes("UTF-8"));
		// Both requests must fail inside the constructor with WebRuntimeException.
		for (MockHttpServletRequest request : new MockHttpServletRequest[] { cut, noHeaderEnd }) {
			try {
				new UploadFileRequest(request);
				fail("no error");
			} catch (WebRuntimeException expected) {
			}
		}
	}

	@Test
	public void debugMainsRun() {
		// Resets log4j first, so finding the stdout appender proves that BaseInterceptor.main
		// configured it.
		LogManager.resetConfiguration();
		BaseInterceptor.main(new String[0]);
		assertNotNull(Logger.getRootLogger().getAppender("stdout"));

		// System.out is swapped to capture what DaoIntercept.main prints, and restored in finally
		// so later output goes to the console again.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			DaoIntercept.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains(
				"strHql=select * from ad_user u where u.rowId = (:ORG_ID) and u.userName = abc and u.rowId = :ORG_ID"));
	}
}

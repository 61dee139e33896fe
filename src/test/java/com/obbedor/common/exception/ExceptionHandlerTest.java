/*
 * Checks how ExceptionHandler fills a Response from an exception: the message, error code,
 * forward, stack trace and a history map of causes. It covers framework exceptions with nested
 * causes, null or Error causes, and plain exceptions, and the last test reads formatted messages
 * from the message bundle.
 */
package com.obbedor.common.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedor.common.exception.msg.MessageImpl;
import com.obbedor.common.exception.msg.Messages;

import java.sql.SQLException;
import java.util.Map;

import org.junit.Test;

public class ExceptionHandlerTest {

	@Test
	public void handlerFillsResponseWithMessageCodeAndHistory() {
		// Builds a two-level chain, a WebRuntimeException wrapping a DAORuntimeException that
		// wraps an SQLException, so the history sees one framework exception inside another.
		DAORuntimeException inner = new DAORuntimeException("inner", new SQLException("db down"));
		WebRuntimeException outer = new WebRuntimeException("outer", inner);
		Response response = new Response();
		// The constructor does all the work; the handler object itself is thrown away.
		new ExceptionHandler(outer, response);

		assertFalse(response.isSuccess());
		assertEquals("outer", response.getMessage());
		// The error code is the fully qualified class name of the outer framework exception. A
		// plain exception gets null instead, as the third test shows.
		assertEquals(WebRuntimeException.class.getName(), response.getErrorCode());
		assertEquals("error", response.getForward());
		assertTrue(response.getStackTrace().contains("db down"));
		Map history = response.getHisStackTrace();
		// the summary, the SQL cause of the inner exception, and the inner exception under the outer message
		assertEquals(3, history.size());
		// The entry for the non-framework root cause is keyed by PRIMAL_EXCEPTION followed by that
		// cause's class name.
		assertTrue(history.containsKey(AppRuntimeException.PRIMAL_EXCEPTION + SQLException.class.getName()));
		assertTrue(((String) history.get("outer")).contains(DAORuntimeException.class.getName()));
	}

	@Test
	public void nullOrErrorCauseStillFillsTheResponse() {
		// Without a cause, no history map is built. The cast selects the constructor that takes a
		// single Throwable.
		assertNull(new WebRuntimeException("no cause", null).getHisStackTrace());
		assertNull(new WebRuntimeException((Throwable) null).getHisStackTrace());
		Response response = new Response();
		// StackOverflowError is an Error, not an Exception, yet it still becomes the primal entry.
		new ExceptionHandler(new WebRuntimeException("outer", new StackOverflowError()), response);
		assertTrue(response.getHisStackTrace().containsKey(AppRuntimeException.PRIMAL_EXCEPTION
				+ StackOverflowError.class.getName()));
	}

	@Test
	public void plainExceptionHasNoCodeOrHistory() {
		Response response = new Response();
		new ExceptionHandler(new IllegalStateException("plain"), response);
		assertEquals("plain", response.getMessage());
		assertNull(response.getErrorCode());
		assertNull(response.getHisStackTrace());
	}

	@Test
	public void messagesComeFromTheBundle() {
		assertEquals("系统错误", MessageImpl.getFormattedMessage(Messages.ERROR_SYSTEM, null));
		assertEquals("工作流程决策值未设定错误", MessageImpl.getFormattedMessage(Messages.NO_DECISIONVALUE_SET, new Object[0]));
		// An unknown code such as 99 still yields text containing the code instead of failing.
		assertTrue(MessageImpl.getFormattedMessage(99, null).contains("99"));
	}
}

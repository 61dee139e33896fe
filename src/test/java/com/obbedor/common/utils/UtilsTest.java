/*
 * Unit checks of small utilities. They cover DateUtils choosing a pattern from the text,
 * Environment loading typed settings from Properties, and PropertiesFileUtils loading a file from
 * a directory. They also cover CollectionsUtils bag operations, StringConvertingUtils null and
 * blank handling, and ClassInvoker calling a method reflectively on its own thread.
 */
package com.obbedor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Called by ClassInvoker on its own thread. */
	public static class Target {
		/**
		 * Static because ClassInvoker gets only the class name and creates its own Target, so the
		 * result can only be read back through a shared field.
		 */
		static String got;

		public void call(String value) {
			got = value;
		}
	}

	@Test
	public void datesWithAndWithoutTime() {
		// The pattern follows the text. A date alone gives midnight, a full timestamp keeps its
		// seconds, and a minutes-only time also parses, as the round trip below shows.
		assertEquals(new GregorianCalendar(2024, Calendar.MAY, 6).getTime(), DateUtils.parseAutoMatch("2024-05-06"));
		assertEquals(new GregorianCalendar(2024, Calendar.MAY, 6, 7, 8, 9).getTime(),
				DateUtils.parseAutoMatch("2024-05-06 07:08:09"));
		assertEquals("2024-05-06 07:08", DateUtils.format(DateUtils.parseAutoMatch("2024-05-06 07:08"), "yyyy-MM-dd HH:mm"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void impossibleDateIsRefused() {
		// February 30 is refused rather than rolled over into March.
		DateUtils.parseAutoMatch("2024-02-30");
	}

	@Test
	public void environmentInitReadsEveryKey() throws Exception {
		Properties p = new Properties();
		// Each of these string keys gets the value key + "-v", so a getter's result shows which
		// key it read.
		for (String key : new String[] { "sequenceMask", "hibernageConfigFile", "globeLoginForward",
				"defaultOvertimeClass", "defaultSuspendClass", "defaultWithdrawPermissionClass", "taskConfigFilePath",
				"sendMsgWhenFinishInstance", "prefixOfInstance", "prefixOfSchedule", "prefixOfActivityInstance",
				"prefixOfProcess", "prefixOfProcessType", "prefixOfActivity", "prefixOfDatafield",
				"prefixOfFunctionType", "prefixOfFunction", "prefixOfParamter", "prefixOfTransitionDef",
				"prefixOfTransition", "prefixOfInvoking", "prefixOfPermissionTransfer" }) {
			p.setProperty(key, key + "-v");
		}
		// Numeric and boolean keys need parseable values; an upper-case TRUE still counts as true.
		p.setProperty("engineTimerIdleTime", "1000");
		p.setProperty("textAreaCols", "10");
		p.setProperty("textAreaRows", "2");
		p.setProperty("uiInvokingWidth", "300");
		p.setProperty("uiInvokingHeight", "200");
		p.setProperty("showError", "TRUE");
		Environment.init(p);
		assertEquals("prefixOfInvoking-v", Environment.getPrefixOfInvoking());
		assertEquals(1000L, Environment.getEngineTimerIdleTime());
		assertEquals(300, Environment.getUiInvokingWidth());
		assertTrue(Environment.isShowError());

		// The second init must throw NumberFormatException on "many". The catch then checks that
		// textAreaCols keeps 10 and showError keeps true from the first init.
		p.setProperty("textAreaCols", "many");
		p.setProperty("showError", "no");
		try {
			Environment.init(p);
		} catch (NumberFormatException expected) {
			assertEquals(10, Environment.getTextAreaCols());
			assertTrue(Environment.isShowError());
			return;
		}
		// Reached only if init accepted a non-numeric textAreaCols.
		throw new AssertionError("a bad number must throw");
	}

	@Test
	public void propertyFileIsLoaded() throws Exception {
		File file = folder.newFile("system.properties");
		FileOutputStream out = new FileOutputStream(file);
		// Written as ISO-8859-1, the encoding that Properties.load(InputStream) reads.
		out.write("Admin_Login_Url=http://localhost/login\n".getBytes("ISO-8859-1"));
		out.close();
		// Here the directory argument ends in a separator; the missing-file call below leaves it
		// off, and an error is expected there either way.
		Properties p = PropertiesFileUtils.loadPropertyFile(folder.getRoot().getPath() + File.separator, "system.properties");
		assertEquals("http://localhost/login", p.getProperty("Admin_Login_Url"));
		// a missing file is an error, not the last loaded set
		try {
			PropertiesFileUtils.loadPropertyFile(folder.getRoot().getPath(), "missing.properties");
			fail("missing file loaded");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void collectionsAndStrings() {
		List a = Arrays.asList("x", "x", "y");
		List b = Arrays.asList("x", "z");
		// The lists are treated as bags. a holds x twice and b holds x once, so the union keeps x
		// twice and the intersection keeps one x. The disjunction is union minus intersection (x,
		// y, z), and subtract removes one x for the single x in b, leaving x and y.
		assertTrue(CollectionsUtils.isEqualCollection(Arrays.asList("x", "x", "y", "z"), CollectionsUtils.union(a, b)));
		assertTrue(CollectionsUtils.isEqualCollection(Arrays.asList("x"), CollectionsUtils.intersection(a, b)));
		assertTrue(CollectionsUtils.isEqualCollection(Arrays.asList("x", "y", "z"), CollectionsUtils.disjunction(a, b)));
		assertTrue(CollectionsUtils.isEqualCollection(Arrays.asList("x", "y"), CollectionsUtils.subtract(a, b)));
		assertEquals(Arrays.asList("p", "q"), CollectionsUtils.arrayToList(new Object[] { "p", "q" }));
		assertTrue(CollectionsUtils.isEmpty(null));

		// A null Double converts to "0.0", and both the text "null" and whitespace count as empty.
		assertEquals("0.0", StringConvertingUtils.convertingObject((Double) null));
		assertEquals("7", StringConvertingUtils.convertingObject(Integer.valueOf(7)));
		assertFalse(StringConvertingUtils.isNotNullOrEmpty("null"));
		assertFalse(StringConvertingUtils.isNotNullOrEmpty("  "));
	}

	@Test
	public void classInvokerCallsTheMethodOnItsThread() throws Exception {
		ClassInvoker invoker = new ClassInvoker(Target.class.getName(), "call", new Class[] { String.class },
				new Object[] { "done" });
		// join waits for the invoker's thread, so the static field is read only after call has
		// run.
		invoker.start();
		invoker.join();
		assertEquals("done", Target.got);
	}
}

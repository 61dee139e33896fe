package com.obbedor.common.exception.msg;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 错误编码解析类。
 * <p>
 * <li>本类维护了一个ResourceBundle对象。
 * <li>本类的静态方法getFormattedMessage，用于解析被抛出异常的错误编码，从而得到错误编码对应的提示文本。
 * 
 */
public class MessageImpl implements Messages {
	
	/*
	 * 本类维护的ResourceBundle 对象
	 */
	private static ResourceBundle bundle;
	
	static {
		// 初始化bundle。在修改了错误编码名称后，须更新MessageCN的错误编码与提示文本的列表。
		bundle =ResourceBundle.getBundle("com.obbedor.common.exception.msg.MessagesCN");
	}
	
	/**
	 * 用于解析错误编码的静态方法。
	 * <p>
	 * <li>用法：① MessageImpl.getFormattedMessage(<错误编码>, null); 或
	 * ② MessageImpl.getFormattedMessage(<错误编码>, <带文本替换变量的参数数组>);
	 * <li>从而得到错误编码对应的提示文本，或带有参数替换的提示文本。
	 * 
	 * @param	code：	错误编码。
	 * @param	args：	文本替换变量。
	 * @return 			错误编码对应的带有文本替换的错误编码提示。
	 */
	public static String getFormattedMessage(int code, Object[] args) {
		String result;
		try 
		{
			// The key is the decimal code, so code 2 looks up key "2".
			result = bundle.getString(String.valueOf(code));
			// Without args the text is returned raw: placeholders like {0} and quotes stay
			// unprocessed.
			if (args != null) {
				result = MessageFormat.format(result, args);
			}
		} 
		catch (MissingResourceException ex) 
		{
			// An unknown code yields the exception's message text instead of throwing.
			result = ex.getMessage();
		}
		return result;
	}
}

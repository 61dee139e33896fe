/*
 * Reads a whole multipart/form-data body into memory, takes its first line as the boundary, then
 * walks the bytes part by part. For each part getDataHeader reads the header up to the blank line
 * and readFieldContent takes the bytes up to the next boundary. Parts whose header mentions
 * filename become UploadFile objects and the rest become string parameters. Both helpers advance
 * the shared intReadPointer, so they run header first, then content. Any parsing failure surfaces
 * as WebRuntimeException.
 */
package com.obbedor.common.utils.upload;

import com.obbedor.common.exception.WebRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

/**
 * 上传文件请求类.
 * 用来封装multipart/form-data请求的Request类。并且负责，传入参数的解析，文件的上传。
 * 
 */
public class UploadFileRequest {

    /**
     * Last value per plain field name; earlier duplicates are overwritten.
     */
    protected Hashtable htParameter = new Hashtable();

    /**
     * Every value per plain field name, as a List in body order.
     */
    protected Hashtable htParameterValues = new Hashtable();

    /**
     * Files keyed by field name; a later part with the same name replaces the earlier one.
     */
    protected Hashtable htUploadFile = new Hashtable();

    private byte[] byteArrayContent;

    protected String strBoundary = "";

    private int intContentLength;

    private int intReadPointer;

    /**
     * 构造函数.
     */
    public UploadFileRequest() {
    }

    /**
     * 构造函数.
     *
     * @param request HttpServletRequest
     */
    public UploadFileRequest(HttpServletRequest request) {
        parseFile(request);
    }

    /**
     * 解析multipart/form-data请求的文件.
     * 
     * @param request HttpServletRequest
     */
    public void parseFile(HttpServletRequest request) {
        try {
            intContentLength = request.getContentLength();
            //按实际收到的字节分配，不按请求声明的长度
            ByteArrayOutputStream baosContent = new ByteArrayOutputStream();
            byte[] byteArrayBuffer = new byte[8192];

            ServletInputStream sisRequest = request.getInputStream();

            int intReadBytes = 0;
            // Each read asks for at most the bytes still declared, so nothing past the content
            // length is consumed. A length of -1 skips the loop, leaving an empty body and nothing
            // parsed.
            for (int i = 0; i < intContentLength;) {
                intReadBytes = sisRequest.read(byteArrayBuffer, 0,
                        Math.min(byteArrayBuffer.length, intContentLength - i));
                if (intReadBytes < 0) {
                    throw new EOFException("请求内容不足" + intContentLength + "字节");
                }
                baosContent.write(byteArrayBuffer, 0, intReadBytes);
                i += intReadBytes;
            }
            byteArrayContent = baosContent.toByteArray();

            intReadPointer = 0;

            // Collects bytes up to the first CR LF, so a body starting "--abc\r\n" gives boundary
            // "--abc" with the cursor at 5; the += 2 below steps over the CR LF.
            while ((intReadPointer < intContentLength)
                    && (byteArrayContent[intReadPointer] != 0x0d || byteArrayContent[intReadPointer + 1] != 0x0a)) {
                strBoundary = strBoundary
                        + (char) byteArrayContent[intReadPointer];
                intReadPointer++;
            }

            //边界行只有一个字符时,请求不符合标准
            if (intReadPointer == 1) {
                return;
            }
            intReadPointer += 2;

            String strDataHeader = null;
            // After the closing boundary only "--\r\n" remains, so the cursor sits exactly 4 bytes
            // before the end and the loop stops.
            while (intReadPointer < intContentLength - 4) {
                // A header with no blank line after it comes back null, so the indexOf below
                // throws and the whole parse fails.
                strDataHeader = getDataHeader();

                //读取头信息
                intReadPointer += 4; //过滤头信息和内容的分隔
                if (strDataHeader.indexOf("filename") >= 0) {
                    UploadFile uploadFile = new UploadFile(strDataHeader);
                    if (uploadFile != null
                            && !(uploadFile.getFileFullPath().equals(""))) {
                        byte[] byteArrayFileContent = readFieldContent();
                        uploadFile.setContent(byteArrayFileContent);
                        htUploadFile.put(uploadFile.getFieldName(), uploadFile);
                    }
                    continue;
                }

                // Takes the text after name=" up to the last header character, dropping the
                // closing quote, so name="title" gives title.
                String strFieldName = strDataHeader.substring(strDataHeader
                        .indexOf("name=\"")
                        + "name=\"".length(), strDataHeader
                        .length() - 1);
                byte[] byteArrayFieldContent = readFieldContent();
                // Bytes are decoded with the platform default charset.
                htParameter.put(strFieldName, new String(byteArrayFieldContent));

                if (htParameterValues.get(strFieldName) == null) {
                    List listValues = new ArrayList();
                    listValues.add(new String(byteArrayFieldContent));
                    htParameterValues.put(strFieldName, listValues);
                } else {
                    List listValues = (List) htParameterValues.get(strFieldName);
                    listValues.add(new String(byteArrayFieldContent));
                    htParameterValues.put(strFieldName, listValues);
                }

            }
        } catch (Exception e) {
            throw new WebRuntimeException("上传请求解析失败", e);
        }
    }

    /**
     * 获取头信息.
     * 
     * @return 头信息
     */
    private String getDataHeader() {
        try {
            String strDataHeader = null;
            int intDataHeaderStart = intReadPointer;
            while (intReadPointer < intContentLength) {
                if (byteArrayContent[intReadPointer] == 0x0d
                        && byteArrayContent[intReadPointer + 2] == 0x0d) {
                    strDataHeader = new String(byteArrayContent,
                            intDataHeaderStart, intReadPointer
                                    - intDataHeaderStart);
                    break;
                }
                intReadPointer++;
            }

            return strDataHeader;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 读取文件内容.
     * 
     * @return 文件内容
     */
    private byte[] readFieldContent() {
        try {
            int intFieldContentBegin = intReadPointer;
            while (intReadPointer < intContentLength) {
                // A CR LF ends the content only if the boundary text follows it, so "hi\r\n--abc"
                // yields 2 bytes and leaves the cursor just after "--abc". If no boundary follows,
                // null is returned.
                if (byteArrayContent[intReadPointer] == 0x0d
                        && byteArrayContent[intReadPointer + 1] == 0x0a) {
                    String strTemp = new String(byteArrayContent,
                            intReadPointer + 2, strBoundary.length());
                    if (strTemp.equals(strBoundary)) {
                        int intFieldContentLength = intReadPointer
                                - intFieldContentBegin;
                        intReadPointer = intReadPointer + strBoundary.length()
                                + 2;

                        byte[] byteArrayFieldContent = new byte[intFieldContentLength];
                        System.arraycopy(byteArrayContent, intFieldContentBegin,
                                byteArrayFieldContent, 0,
                                intFieldContentLength);

                        return byteArrayFieldContent;
                    } else {
                        intReadPointer++;
                    }
                } else {
                    intReadPointer++;
                }
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取指定名字的属性.
     * 
     * @param fieldName 项名
     * @return 属性
     */
    public String getParameter(String fieldName) {
        try {
            return (String) htParameter.get(fieldName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取指定名字的属性数组.
     * 
     * @param fieldName 项名
     * @return 属性数组
     */
    public Object[] getParameterValues(String fieldName) {
        try {
            // For a name never sent the List is null and the call throws, so null is returned.
            return ((List) htParameterValues.get(fieldName)).toArray();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取指定名字的文件.
     * 
     * @param fieldName 项名
     * @return 文件
     */
    public UploadFile getUploadFile(String fieldName) {
        try {
            return (UploadFile) htUploadFile.get(fieldName);
        } catch (Exception e) {
            return null;
        }
    }

}

/*
 * Holds one uploaded part of a multipart body. The constructor cuts the part's header text into
 * disposition, field name, content type and client path, then derives the bare file name and
 * extension from that path. The bytes are attached afterwards through setContent, and save writes
 * them to disk, creating missing directories first. Each parser catches its own failures and
 * yields null, so a malformed header leaves some fields null instead of failing construction.
 */
package com.obbedor.common.utils.upload;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传文件类.
 * 类UploadFile是上传文件类。用来管理每个上传的文件及文件信息。是UploadFileRequest中的一部分。
 * 
 */
public class UploadFile {

    private final static String SYMBOL_CONTENTDISPOSITION = "Content-Disposition: ";

    private final static String SYMBOL_FIELDNAME = "name=\"";

    private final static String SYMBOL_FILENAME = "filename=\"";

    private final static String SYMBOL_CONTENTTYPE = "Content-Type: ";

    private String strContentDisposition;

    private String strFieldName;

    private String strFileFullPath;

    private String strFileName;

    private String strFileExtendName;

    private String strContentType;

    private byte[] byteArrayContent;

    /**
     * 构造函数.
     */
    public UploadFile() {
    }

    /**
     * 构造函数.
     * 
     * @param dataHeader 内容的头信息
     */
    public UploadFile(String dataHeader) {
        // The order matters: the file name is cut from the full path and the extension from the
        // file name, so a null path makes both later results null too.
        try {
            strContentDisposition = parseContentDisposition(dataHeader);
            strFieldName = parseFieldName(dataHeader);
            strContentType = parseContentType(dataHeader);
            strFileFullPath = parseFileFullPath(dataHeader);
            strFileName = parseFileName(strFileFullPath);
            strFileExtendName = parseFileExtendName(strFileName);
        } catch (Exception e) {}
    }

    /**
     * 解析属性内容类型.
     * 
     * @param dataHeader 内容的头信息
     * 
     * @return 属性内容类型
     */
    private String parseContentDisposition(String dataHeader) {
        try {
            int intBegin = dataHeader.indexOf(SYMBOL_CONTENTDISPOSITION)
                    + SYMBOL_CONTENTDISPOSITION.length();
            // For "Content-Disposition: form-data; name=..." the -2 drops the "; " before name="
            // and yields form-data; if substring rejects the computed indices, null is returned.
            int intEnd = dataHeader.indexOf(SYMBOL_FIELDNAME) - 2;
            return dataHeader.substring(intBegin, intEnd);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析项名.
     * 
     * @param dataHeader 内容的头信息
     * 
     * @return 项名
     */
    private String parseFieldName(String dataHeader) {
        try {
            int intBegin = dataHeader.indexOf(SYMBOL_FIELDNAME)
                    + SYMBOL_FIELDNAME.length();
            // The -3 drops the closing quote plus the "; " before filename=", so name="file1";
            // gives file1.
            int intEnd = dataHeader.indexOf(SYMBOL_FILENAME) - 3;
            return dataHeader.substring(intBegin, intEnd);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析文件名的完整路径.
     * 
     * @param dataHeader 内容的头信息
     * 
     * @return 文件名的完整路径
     */
    private String parseFileFullPath(String dataHeader) {
        try {
            int intBegin = dataHeader.indexOf(SYMBOL_FILENAME)
                    + SYMBOL_FILENAME.length();
            // The -3 drops the closing quote and the CR LF ending the disposition line, so
            // filename="C:\a\b.txt" followed by a line break gives C:\a\b.txt.
            int intEnd = dataHeader.indexOf(SYMBOL_CONTENTTYPE) - 3;
            return dataHeader.substring(intBegin, intEnd);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析内容类型.
     * 
     * @param dataHeader 内容的头信息
     * 
     * @return 内容类型
     */
    private String parseContentType(String dataHeader) {
        try {
            int intBegin = dataHeader.indexOf(SYMBOL_CONTENTTYPE)
                    + SYMBOL_CONTENTTYPE.length();
            // Takes everything to the end of the header, so the type must be the last thing in it,
            // e.g. text/plain.
            return dataHeader.substring(intBegin);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析文件名.
     * 
     * @param  fileFullPath 文件名的完整路径
     * 
     * @return 文件名
     */
    private String parseFileName(String fileFullPath) {
        int intPosition = 0;
        try {
            // Backslash is tried first, so "C:\a\b.txt" gives "b.txt"; only without one is "/"
            // tried, "/tmp/x.png" giving "x.png", and a path with neither is returned whole. A
            // null path throws here and yields null.
            intPosition = fileFullPath.lastIndexOf("\\");
            if (intPosition != -1) {
                return fileFullPath.substring(intPosition + 1);
            }
            intPosition = fileFullPath.lastIndexOf("/");
            if (intPosition == -1) {
                return fileFullPath;
            }
            return fileFullPath.substring(intPosition + 1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析文件扩展名.
     * 
     * @param fileName 文件名
     * 
     * @return 文件扩展名
     */
    private String parseFileExtendName(String fileName) {
        try {
            // With no dot lastIndexOf gives -1, so intBegin is 0 and null is returned; "b.txt"
            // gives 2 and "txt", while "a." gives an empty string.
            int intBegin = fileName.lastIndexOf(".") + 1;
            if (intBegin <= 0) {
                return null;
            } else {
                return fileName.substring(intBegin);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 存储文件.
     * 
     * @param fileName 完整的文件名
     */
    public int save(String fileName) {
        try{
           // Writes with append false, so an existing file is overwritten; success is 0 and any
           // failure -1.
           if( save(fileName, false)==-1)
            return -1;
            return 0;
        }catch(Exception e){
            return -1;
        }
        
    }

    /**
     * 存储文件.
     * 
     * @param fileName 完整的文件名
     * @param append 是否追加写内容
     */
    public int save(String fileName, boolean append) {
        FileOutputStream fosUpload = null;
        try {
            // Each prefix ending at a separator is created in turn with single-level mkdir, so
            // "up/img/f.txt" creates "up" and then "up/img" before the file is opened.
            if (fileName.indexOf(File.separator) >= 0) {
                int intSeparatorPointer = fileName.indexOf(File.separator);
                while (intSeparatorPointer >= 0) {
                    String strFilePath = fileName.substring(0,
                            intSeparatorPointer);
                    File fileDirectory = new File(strFilePath);
                    if (!fileDirectory.exists()) {
                        fileDirectory.mkdir();
                    }
                    intSeparatorPointer = fileName.indexOf(File.separator,
                            intSeparatorPointer + 1);
                }
            }
            fosUpload = new FileOutputStream(fileName, append);
            // Content that was never set makes this throw, which prints the trace and returns -1.
            fosUpload.write(byteArrayContent, 0, byteArrayContent.length);
            fosUpload.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // A failure while closing returns -1 from here, even after the bytes were written.
            try {
                if (fosUpload != null) {
                    fosUpload.close();
                }
            } catch (Exception ex) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * 获取文件内容类型.
     * 
     * @return 文件内容类型
     */
    public String getContentDisposition() {
        return strContentDisposition;
    }

    /**
     * 获取项名.
     * 
     * @return 项名
     */
    public String getFieldName() {
        return strFieldName;
    }

    /**
     * 获取文件类型.
     * 
     * @return 文件类型
     */
    public String getContentType() {
        return strContentType;
    }

    /**
     * 获取文件全名.
     * 
     * @return 文件全名
     */
    public String getFileFullPath() {
        return strFileFullPath;
    }

    /**
     * 获取文件名.
     * 
     * @return 文件名
     */
    public String getFileName() {
        return strFileName;
    }

    /**
     * 获取文件扩展名.
     * 
     * @return 文件扩展名
     */
    public String getFileExtendName() {
        return strFileExtendName;
    }

    /**
     * 设置文件内容.
     * 
     * @param content 文件内容
     */
    public void setContent(byte[] content) {
        // Stores the caller's array itself, so later changes to it show up in what save writes.
        byteArrayContent = content;
    }

    /**
     * 设置文件内容.
     * 
     * @param content 文件内容
     * @param offset 初始偏移量
     * @param length 内容长度
     */
    public void setContent(byte[] content, int offset, int length) {
        try {
            // The buffer is allocated before the copy, so an offset and length outside content
            // leave a zero-filled array of length bytes; a negative length leaves the previous
            // content in place.
            byteArrayContent = new byte[length];
            System.arraycopy(content, offset, byteArrayContent, 0, length);
        } catch (Exception e) {}
    }

    /**
     * 获取文件内容.
     * 
     * @return 文件内容数组
     */
    public byte[] getContent() {
        return byteArrayContent;
    }

    /**
     * 获取文件长度.
     * 
     * @return 文件长度
     */
    public int getContentLength() {
        // Throws NullPointerException when no content has been set.
        return byteArrayContent.length;
    }

}

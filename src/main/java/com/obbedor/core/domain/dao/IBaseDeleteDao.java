package com.obbedor.core.domain.dao;

import com.obbedor.common.exception.DAORuntimeException;

import java.util.Collection;

/**
 * 模块 bang
 * 
 * 功能描述 定义 Service 删除的基础方法
 * 
 */
public interface IBaseDeleteDao {
    /**
     * @功能描述 将领域对象从数据库中删除<br/>
     * @category 数据访问方法
     */
    public void delete(Object entity) throws DAORuntimeException;

    /**
     * @功能描述 将从element删除的对象的实体进行删除<br/>
     * @category 数据访问方法
     */
    public void delete(java.util.Collection entitys) throws DAORuntimeException;
    
    /**
     * @功能描述  根据这个主键删除领域对象,这个主键的值如：<br/>
     *            codes[0,1,2] 或 ids[0-4]
     * @category 数据访问方法
     */

    public void deleteByArray(Class entity, String key,String[] values) throws DAORuntimeException;
   
    /**
     * 当删除表数据需要通过SQL执行时
     * 
     * @param delSQL
     */
    public void executeDelSQL(String delSQL);
    

}

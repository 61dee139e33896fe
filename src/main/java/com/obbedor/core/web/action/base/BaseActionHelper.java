/*
 * Converts servlet request data into maps and domain objects for actions. parseRequest2Map merges
 * parameters and attributes, while parseRequestParam2LimitMap does the same but drops empty values
 * and can wrap text search values for LIKE matching. parseRequest2Model reads parameters named
 * class!property or class!property^group into new bean instances, and in synchronized mode copies
 * the submitted properties onto the persisted entity loaded through IDaoService. Both setProperty
 * overloads reject property names with no matching field before assigning through BeanUtils.
 */
package com.obbedor.core.web.action.base;

import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.ClassUtils;
import com.obbedor.common.utils.DateUtils;
import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.common.utils.PropertiesFileUtils;
import com.obbedor.common.utils.StringUtils;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.web.converter.DateConverter;

import java.lang.reflect.Field;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;

/**
 * action服务层的辅助类
 */
public class BaseActionHelper {

	/** 用于分割的常量 */
	public static final String SPLIT = "!";
	/** 排序规则 */
	public static final String ORDER = "^";
	/** 主键值 */
	public static final String MAINKEY_VALUE = "rowId";
	
	/**
	 * 方法描述：根据request将相应的属性放入到Map中去
	 * @param request
	 * @return Map
	 */
	public static Map<String,String> parseRequest2Map(HttpServletRequest request){
		// Attributes are added after parameters, so an attribute with the same name replaces the
		// parameter value; multi-valued parameters contribute only their first value, as
		// getParameter returns.
		Map hashMap = new HashMap();
		String strParameterName = null;
		String strParameterValue = null;
		for (Enumeration enumParameter = request.getParameterNames(); enumParameter.hasMoreElements();){
			strParameterName = (String) enumParameter.nextElement();
			//得到请求参数中的数值
			strParameterValue = request.getParameter(strParameterName);
			hashMap.put(strParameterName,strParameterValue);
		}
		//下面是获取request中attribute中的数值
		String strAttributeName = null;
		Object objAttributeValue = null;
		for (Enumeration enumAttribute = request.getAttributeNames(); enumAttribute.hasMoreElements();) {
			strAttributeName = (String) enumAttribute.nextElement();
			objAttributeValue = request.getAttribute(strAttributeName);
			hashMap.put(strAttributeName, objAttributeValue);
		}
		return hashMap;
		
	}
	
	/**
	 * 方法描述：根据request将相应的参数和属性放入到Map中去，
	 * 忽略空值并处理模糊查询
	 * @param request
	 * @return Map
	 */
	public static Map parseRequestParam2LimitMap(HttpServletRequest request){
		Map hashMap = new HashMap();
		String strParameterName = null;
		String strParameterValue = null;
		//得到查询是否启用模糊查询的设置
		boolean fuzzyQuery = Boolean.valueOf(PropertiesFileUtils.getInstance().getSystemPropertyValue("system.form.query.fuzzyQuery"));
		for (Enumeration enumParameter = request.getParameterNames(); enumParameter.hasMoreElements();){
			strParameterName = (String) enumParameter.nextElement();
			if(StringUtils.isNullOrEmpty(strParameterName)){
				continue;
			}
			//得到请求参数中的数值
			strParameterValue = request.getParameter(strParameterName);
			if(StringUtils.isNullOrEmpty(strParameterValue)){
				continue;
			}
			//处理模糊查询
			if(fuzzyQuery){
				// With fuzzy mode on, the value goes through addFuzzyStatement, and otherwise the
				// next branch stores it unchanged, so exactly one put happens per parameter.
				addFuzzyStatement(hashMap,strParameterName,strParameterValue);
			}
			
			if(!fuzzyQuery){
			   hashMap.put(strParameterName,strParameterValue);
			}
		}
		//下面是获取request中attribute中的数值
		String strAttributeName = null;
		Object objAttributeValue = null;
		for (Enumeration enumAttribute = request.getAttributeNames(); enumAttribute.hasMoreElements();) {
			strAttributeName = (String) enumAttribute.nextElement();
			if(StringUtils.isNull(strAttributeName)){
				continue;
			}
			objAttributeValue = request.getAttribute(strAttributeName);
			if(ObjectUtils.isNull(objAttributeValue)){
				continue;
			}
			// Non-null attributes overwrite any parameter of the same name already in the map.
			hashMap.put(strAttributeName, request.getAttribute(strAttributeName));
		}
		return hashMap;
		
	}
	
	/**
	 * 
	 * 方法描述：按参数名前缀把参数放入Map，QT_ 开头的拼成模糊查询
	 * @param hashMap
	 * @param strParameterName
	 * @param strParameterValue
	 */
	private static void addFuzzyStatement(final Map hashMap,final String strParameterName,final String strParameterValue){
		//处理模糊查询
		//1、如果查询的参数是String 类型的查询，如包含有 QT_ 标志的，那么可以拼成模糊查询
		if(strParameterName.startsWith("QT_")){
			// Only QT_ names are changed: QT_name=abc is stored as %abc%, ready for a LIKE
			// comparison; QN_, QD_ and all other names keep their raw value.
			hashMap.put(strParameterName,new StringBuilder("%").append(strParameterValue).append("%").toString());
			return;
		}
		//2、如果查询的参数是一个Number  类型的字段，那么不处理(待优化)
		if(strParameterName.startsWith("QN_")){
			hashMap.put(strParameterName,strParameterValue);
			return;
		}
		//3、如果查询的参数是一个时间类型的字段，那么不处理(待优化)
		if(strParameterName.startsWith("QD_")){
			hashMap.put(strParameterName,strParameterValue);
			return;
		}
		hashMap.put(strParameterName,strParameterValue);
		return;
	}
	
	
	/**
	 * 方法描述：request 转成Object
	 * @param Class bean：目标类名,HttpServletRequest request：request 参数
	 * @return Object 返回Bean中的数据
	 */
	public static Object parseRequest2Model(Class bean ,HttpServletRequest request){
		return getModelSet(bean,request,false,null);
	}
	/**
	 * 方法描述：根据转换成普通实体数据或者是同步的实体
	 * @param Class bean：目标类名,HttpServletRequest request：request
	 * synPo:是否是同步实体,mainKeyName:主键的名称 参数
	 * @return Object 返回Bean中的数据
	 */
	public static Object parseRequest2Model(Class bean ,HttpServletRequest request,boolean synPo,String mainKeyName){
		return getModelSet(bean,request,synPo,mainKeyName);
	}
	
	/**
	 * 方法描述：将Request 数值转换为相应的领域对象的值
	 * @return Object
	 */
	private static Object getModelSet(Class bean,HttpServletRequest request,boolean synPo,String mainKeyName) {		
		// This lower-cased name is compared case-insensitively with the segment before "!" in each
		// parameter key, so only keys for this bean type are read.
		String className = StringUtils.unqualify(bean.getName().toLowerCase());
        //定义一个Map ,用于放置按序号区分的多个Bean对象
		Map hashObj = new HashMap();
		//用于存放页面上传递过来后的属性，如果是同步的属性，则按如下步骤如下
		//1、根据主键值，先加载数据库中的POJO 对象
		//2、循环对应属性的GET 方法，调用相应的SET方法，设置POJO的参数
		//3、返回POJO 对象，一对于一对多的情况暂时没有做
		List pageBeanProp = new ArrayList();
		Map paramMap = parseRequest2Map(request);
		try {
			//先循环，取得相应的bean  并构造多个Bean 中的Set
			Iterator itrKeys = paramMap.keySet().iterator();
			Object[] arryParam = new Object[0];
			String strKey = null;
			Object objValue = null;
			String strPropName = null;
			int num = 1;
			while(itrKeys.hasNext()){
				strKey = (String) itrKeys.next();
				objValue = paramMap.get(strKey);
				// Keys without "!" belong to no bean and are skipped; for "user!name^2" the split
				// gives "user" and "name^2".
				if(strKey.indexOf(SPLIT)==-1){
					continue;
				}
				final String[] arry = StringUtils.split(strKey, SPLIT);
				//判断一下前面是否是相应的确定Bean的IDS
				if(!className.equalsIgnoreCase(arry[0])){
					continue;
				}
				strPropName = arry[1];
				//如果是同步实体，那么记录页面传递过来的属性名
				if(synPo){
				   // The ^group suffix is stripped, so "name^2" records "name"; the same name
				   // coming from several groups is recorded once per group.
				   pageBeanProp.add(StringUtils.split(strPropName, ORDER)[0]);
				}
				if(strPropName.indexOf(ORDER)!=-1){
					final String[] arryPropName = StringUtils.split(strPropName, ORDER);
					// Keys with a ^ suffix are grouped by it, so every property ending in ^2 is
					// set on the same instance, which is created the first time that group
					// appears.
					if(hashObj.containsKey(arryPropName[1])){
						final Object targetObj = hashObj.get(arryPropName[1]);
						setProperty(bean,targetObj,arryPropName[0],objValue);
						continue;
					}
					//反之，如果不存在
					final Object srcObj = bean.newInstance();
					hashObj.put(arryPropName[1],srcObj);
					setProperty(bean,srcObj,arryPropName[0],objValue);
					continue;
				}
				// Keys without a group share the instance stored under "1", so they land on the
				// same object as keys ending in ^1.
				if(hashObj.containsKey("1")){
					final Object targetObj = hashObj.get("1");
					setProperty(bean,targetObj,strPropName,objValue);
					continue;
				}
				final Object srcObj = bean.newInstance();
				hashObj.put("1",srcObj);
				setProperty(bean,srcObj,strPropName,objValue);
				
			}
			
		}catch(Exception ex){
			throw new RuntimeException("BaseActionHelper-getModelSet出现错误",ex);
		}
		//returnObj 可能会有多个Bean的 Set ，因此，应该剔除重复的Set值
		Set setModel = new HashSet(hashObj.values());
		Object obj = null;
		//如果有多个，只返回最后遍历到的一个
		for(final Iterator itr = setModel.iterator();itr.hasNext();){
			obj = itr.next();
		}
		//没有找到任何以此类名为前缀的值时抛出异常
		if(obj==null){
			throw new RuntimeException(new StringBuilder("类名称：")
			.append(className).append("，没有找到以此为前缀的任何值.").toString());
		}
		//如果不是同步的话，那么就可以直接返回值了
		String mes = "";
		try {
			if(synPo){
				//如果是同步的话，那么就查找出相关的PO 对象，设置相关的属性值
				final String keyValue = BeanUtils.getProperty(obj,mainKeyName);
				final IDaoService daoService = (IDaoService) AppContextUtils.getBean(IDaoService.class.getName());
				final Object po = daoService.findEntityByKey(obj.getClass(), keyValue);
				// If nothing is found for the key, the form-built object is returned instead of an
				// entity.
				if(ObjectUtils.isNotNull(po)){
					final Iterator it = pageBeanProp.iterator();
					String propName = "";
					Object propVoValue = null;
					while(it.hasNext()){
						propName = (String)it.next();
						// mes keeps the current property name and value so that a failure message
						// names the property being copied.
						mes = new StringBuilder("属性名：").append(propName).toString();
						//从VO 中得到相应的属性并设置Po 中相应的属性值
					    propVoValue = BeanUtils.getProperty(obj, propName);
					    mes = new StringBuilder(mes).append(", 属性值：").append(propVoValue).toString();
				        setProperty(po,propName,propVoValue);
				    }
					return po;
			    }
				return obj;
			}
			return obj;
		}catch(Exception e){
			throw new RuntimeException(new StringBuilder("从页面From转换PO时出错。具体原因如下：")
			.append(mes).toString(),e);
		}
	}
	/**
	 * 
	 * 方法描述：按对象所属的类校验属性后，通过相应的Set的方法来放置相应的值
	 * @param po
	 * @param strPropName
	 * @param objValue
	 */
	public static void setProperty(Object po,String strPropName,Object objValue) throws Exception{
	    // Registers the date converter in the process-wide ConvertUtils registry on every call, so
	    // string values can be converted into Date properties of the entity.
	    final DateConverter dateConverter = new DateConverter();
	    //第一个参数表示converter用来转换哪种类型
	    ConvertUtils.register(dateConverter, Date.class);
	    //判断参数是否存在于该类中，
	    Field field = ClassUtils.getFieldByFieldName(po.getClass(), strPropName);
	    if(ObjectUtils.isNull(field)){
	    	throw new RuntimeException(new StringBuilder("属性：")
	    	.append(strPropName).append(", 在类对象：")
	    	.append(po.getClass().getName()).append("，中不存在，请确认").toString());
	    }
	    
		BeanUtils.setProperty(po,strPropName,objValue);
	}
	/**
	 * 
	 * 方法描述：直接通过指定的类及其相应的Set的方法来放置相应的值
	 * @param bean
	 * @param srcObj
	 * @param strPropName
	 * @param objValue
	 */
	public static void setProperty(Class bean,Object srcObj,String strPropName,Object objValue) throws Exception{
	    //判断参数是否存在于该类中，
	    Field field = ClassUtils.getFieldByFieldName(bean, strPropName);
	    if(ObjectUtils.isNull(field)){
	    	throw new RuntimeException(new StringBuilder("属性：")
	    	.append(strPropName).append(", 在类对象：")
	    	.append(bean.getName()).append("，中不存在，请确认").toString());
	    }
	    
	    Date dateValue = null;
		//判断Bean的类型,如果是date类型的赋值
	    if(Date.class.getName().equals(field.getType().getName())){
	    	if(!StringUtils.isNullOrEmpty((String)objValue)){
	    	    dateValue = DateUtils.parseAutoMatch((String)objValue);
	    	}
			BeanUtils.setProperty(srcObj,strPropName,dateValue);
	    }else{
	    	BeanUtils.setProperty(srcObj,strPropName,objValue);
	    }

	}
	
	public static void main(String[] args) throws Exception {
	}
	
	private static void test3(){
		String s = "Mon Oct 26 00:12:34 CST 2009";        
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);   
        ParsePosition pos = new ParsePosition(0);   
        Date d = sdf1.parse(s, pos);   
        System.out.println("d=="+d);
        System.out.println("AAAAAAAA=="+DateUtils.format(d, "yyyy-MM-dd HH:mm:ss"));
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日hh时mm分ss秒");   
        System.out.println(sdf2.format(d)); 
	}
	private static void test2(){
		String date = "Mon Oct 26 00:12:34 CST 2009";  
        Date da = new Date(date);  
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh-mm-ss");  
        System.out.println(dateFormat.format(da)); 
	}
}

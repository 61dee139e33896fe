/*
 * Holds one user's profile as a serializable bean: identity and login data, contact and personal
 * details, organisation and position links, hardware-key state, display names beside coded values,
 * and a role list. Every field is private and reached only through a paired getter and setter that
 * read or assign it directly. No accessor validates, converts or copies. Dates and times are kept
 * as strings in whatever form callers supply. The role list starts empty, so getRoles returns a
 * non-null list until setRoles is given null.
 */
package com.obbedor.component.security.account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * SUser entity.
 */


public class SUser extends CommonView implements Serializable {

	/**
	 * The stream version is fixed; changing it makes previously serialized SUser instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 用户ID */	
	private String userId;
	
	/** 工作单位代码 */	
	private String workUnitKind;
	/** 工作单位ID */	
	private String workUnitId;
	/** 职工姓名 */	
	private String userName;
	/** 用户性别 */	
	private String userGender;
	/** 出生日期 */	
	private String birthday;
	/** 第一外语 */	
	private String primaryLang;
	/** 第二外语 */	
	private String secondLang;
	/** 民族 */	
	private String nation;
	/** 国籍 */	
	private String nationality;
	/** 政治面貌 */	
	private String politicalAppearance;
	/** 宗教信仰 */	
	private String religionKind;
	/** 移动电话 */	
	private String mobilePhone;
	/** 办公电话 */	
	private String officePhone;
	/** 家庭电话 */	
	private String homePhone;
	/** 电子邮件 */	
	private String emailAddr;
	/** 传真号 */	
	private String faxCode;
	/** 邮政编码 */	
	private String zipCode;
	/** 通讯地址 */	
	private String commAddr;
	/** 城市 */	
	private String city;
	/** 职位名称 */	
	private String positionName;
	/** 岗位描述 */	
	private String jobDesc;
	/** 分管领导 */	
	private String leaderName;
	/** 教育情况描述 */	
	private String educationDesc;
	/** 毕业学校名称 */	
	private String academyName;
	/** 学位 */	
	private String eduDegree;
	/** 技能描述 */	
	private String skillDesc;
	/** 婚姻情况 */	
	private String marriageKind;
	/** 家庭情况描述 */	
	private String familyDesc;
	/** 证件类型 */	
	private String certType;
	/** 证件号 */	
	private String certCode;
	/** 登录名 */	
	private String loginName;
	/** 密码 */	
	private String loginPassword;
	/** 注释 */	
	private String comments;
	/** 失效日期 */	
	private String effEndDate;
	/** 员工编号 */	
	private String userEmpNo;
	/** 出生地 */	
	private String birthplace;
	/** 户籍 */	
	private String domicile;
	/** 用户状态 */	
	private String userStatus;
	/** KEY ID */	
	private String keyId;
	/** KEYSN */	
	private String keySn;
	/** KEY状态 */	
	private String keyState;
	/** 关联话务商区号 */	
	private String phsArea;
	/** 话务商代码 */	
	private String phsCode;
	/** 服务器Id */	
	private String serverId;
	/** 最后刷新时间 */	
	private String lastRefreshTime;
	
	/**
	 * A primitive int, so it reads 0 on a new instance and can never be null, unlike the String
	 * fields around it.
	 */
	private int unreadMsgNum;
	
	/**
	 * The position identifier and its display name are set independently; nothing here checks that
	 * they describe the same position.
	 */
	private String posId;
	private String posName;
	
	/**
	 * workDeptId, deptName and deptCode are separate strings, so setting one leaves the other two
	 * as they were.
	 */
	private String workDeptId;
	
	private String deptName;
	
	/**
	 * intOrgId, intOrgCode and intOrgName are independent in the same way and must each be set by
	 * the caller.
	 */
	private String 	intOrgId;
	
	private String intOrgCode;
	
	private String intOrgName ;
	
	/**
	 * It sits beside keyState as its readable form; the class never derives one from the other.
	 */
	private String keyStateName;
	/**
	 * 部门代码
	 */
	private String deptCode;
	
	/**
	 * This and the following *Name fields pair with the coded fields workUnitKind, userStatus,
	 * userGender, politicalAppearance, nation, marriageKind and eduDegree. A caller must fill both
	 * halves, because nothing in this class looks up a name from a code.
	 */
	private String workUnitKindName;
	
	private String userStatusName;
	
	private String userGenderName;
	
	private String politicalAppearanceName;
	
	private String nationName;
	
	private String marriageKindName;
	
	private String eduDegreeName;
	
	/**
	 * Plain string with no format rules in this class; it is stored and returned exactly as given.
	 */
	private String tmlCode;
	
	/**
	 * A raw List with no element type, so any object can be added and readers must cast. The
	 * initializer runs on each new instance after the parent constructor returns, giving every
	 * user its own empty list.
	 */
	private List roles=new ArrayList();
	
	/**
	 * customerName and partnerName are independent display strings with no link to any identifier
	 * field here.
	 */
	private String customerName;
	
	private String partnerName;
	
	/**
	 * parPosId and parPosUserName are set separately; nothing keeps the name matched to the
	 * identifier.
	 */
	private String parPosId;
	
	private String parPosUserName;
	
	
	/**
	 * super() runs CommonView's no-argument constructor first; only after it returns do field
	 * initializers such as the roles list run.
	 */
	public SUser() {
		super();
	}
	
	
	public String getAcademyName() {
		return academyName;
	}
	public void setAcademyName(String academyName) {
		this.academyName = academyName;
	}
	/**
	 * The birthday is text, so no date parsing happens and any string, including an empty one, is
	 * accepted.
	 */
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getBirthplace() {
		return birthplace;
	}
	public void setBirthplace(String birthplace) {
		this.birthplace = birthplace;
	}
	public String getCertCode() {
		return certCode;
	}
	public void setCertCode(String certCode) {
		this.certCode = certCode;
	}
	public String getCertType() {
		return certType;
	}
	public void setCertType(String certType) {
		this.certType = certType;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCommAddr() {
		return commAddr;
	}
	public void setCommAddr(String commAddr) {
		this.commAddr = commAddr;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getDomicile() {
		return domicile;
	}
	public void setDomicile(String domicile) {
		this.domicile = domicile;
	}
	public String getEducationDesc() {
		return educationDesc;
	}
	public void setEducationDesc(String educationDesc) {
		this.educationDesc = educationDesc;
	}
	public String getEduDegree() {
		return eduDegree;
	}
	public void setEduDegree(String eduDegree) {
		this.eduDegree = eduDegree;
	}
	/**
	 * effEndDate is likewise stored as text; comparing it to a current date is left to callers and
	 * depends on the format they use.
	 */
	public String getEffEndDate() {
		return effEndDate;
	}
	public void setEffEndDate(String effEndDate) {
		this.effEndDate = effEndDate;
	}
	public String getEmailAddr() {
		return emailAddr;
	}
	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}
	public String getFamilyDesc() {
		return familyDesc;
	}
	public void setFamilyDesc(String familyDesc) {
		this.familyDesc = familyDesc;
	}
	public String getFaxCode() {
		return faxCode;
	}
	public void setFaxCode(String faxCode) {
		this.faxCode = faxCode;
	}
	public String getHomePhone() {
		return homePhone;
	}
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}
	public String getIntOrgCode() {
		return intOrgCode;
	}
	public void setIntOrgCode(String intOrgCode) {
		this.intOrgCode = intOrgCode;
	}
	public String getIntOrgId() {
		return intOrgId;
	}
	public void setIntOrgId(String intOrgId) {
		this.intOrgId = intOrgId;
	}
	public String getIntOrgName() {
		return intOrgName;
	}
	public void setIntOrgName(String intOrgName) {
		this.intOrgName = intOrgName;
	}
	public String getJobDesc() {
		return jobDesc;
	}
	public void setJobDesc(String jobDesc) {
		this.jobDesc = jobDesc;
	}
	/**
	 * keyId, keySn and keyState are three unrelated strings; setting one never resets or checks
	 * the others.
	 */
	public String getKeyId() {
		return keyId;
	}
	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}
	public String getKeySn() {
		return keySn;
	}
	public void setKeySn(String keySn) {
		this.keySn = keySn;
	}
	public String getKeyState() {
		return keyState;
	}
	public void setKeyState(String keyState) {
		this.keyState = keyState;
	}
	public String getKeyStateName() {
		return keyStateName;
	}
	public void setKeyStateName(String keyStateName) {
		this.keyStateName = keyStateName;
	}
	public String getLeaderName() {
		return leaderName;
	}
	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}
	public String getLoginName() {
		return loginName;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	/**
	 * The password is returned exactly as stored; neither accessor transforms the value in this
	 * class.
	 */
	public String getLoginPassword() {
		return loginPassword;
	}
	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}
	public String getMarriageKind() {
		return marriageKind;
	}
	public void setMarriageKind(String marriageKind) {
		this.marriageKind = marriageKind;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public String getNation() {
		return nation;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public String getNationality() {
		return nationality;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public String getOfficePhone() {
		return officePhone;
	}
	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}
	public String getPoliticalAppearance() {
		return politicalAppearance;
	}
	public void setPoliticalAppearance(String politicalAppearance) {
		this.politicalAppearance = politicalAppearance;
	}
	public String getPosId() {
		return posId;
	}
	public void setPosId(String posId) {
		this.posId = posId;
	}
	public String getPositionName() {
		return positionName;
	}
	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
	public String getPosName() {
		return posName;
	}
	public void setPosName(String posName) {
		this.posName = posName;
	}
	public String getPrimaryLang() {
		return primaryLang;
	}
	public void setPrimaryLang(String primaryLang) {
		this.primaryLang = primaryLang;
	}
	public String getReligionKind() {
		return religionKind;
	}
	public void setReligionKind(String religionKind) {
		this.religionKind = religionKind;
	}
	public String getSecondLang() {
		return secondLang;
	}
	public void setSecondLang(String secondLang) {
		this.secondLang = secondLang;
	}
	public String getSkillDesc() {
		return skillDesc;
	}
	public void setSkillDesc(String skillDesc) {
		this.skillDesc = skillDesc;
	}
	public String getUserEmpNo() {
		return userEmpNo;
	}
	public void setUserEmpNo(String userEmpNo) {
		this.userEmpNo = userEmpNo;
	}
	public String getUserGender() {
		return userGender;
	}
	public void setUserGender(String userGender) {
		this.userGender = userGender;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserStatus() {
		return userStatus;
	}
	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}
	public String getWorkDeptId() {
		return workDeptId;
	}
	public void setWorkDeptId(String workDeptId) {
		this.workDeptId = workDeptId;
	}
	public String getWorkUnitId() {
		return workUnitId;
	}
	public void setWorkUnitId(String workUnitId) {
		this.workUnitId = workUnitId;
	}
	public String getWorkUnitKind() {
		return workUnitKind;
	}
	public void setWorkUnitKind(String workUnitKind) {
		this.workUnitKind = workUnitKind;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}


	public String getDeptCode() {
		return deptCode;
	}


	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}


	public String getEduDegreeName() {
		return eduDegreeName;
	}


	public void setEduDegreeName(String eduDegreeName) {
		this.eduDegreeName = eduDegreeName;
	}


	public String getMarriageKindName() {
		return marriageKindName;
	}


	public void setMarriageKindName(String marriageKindName) {
		this.marriageKindName = marriageKindName;
	}


	public String getNationName() {
		return nationName;
	}


	public void setNationName(String nationName) {
		this.nationName = nationName;
	}


	public String getPoliticalAppearanceName() {
		return politicalAppearanceName;
	}


	public void setPoliticalAppearanceName(String politicalAppearanceName) {
		this.politicalAppearanceName = politicalAppearanceName;
	}


	public String getUserGenderName() {
		return userGenderName;
	}


	public void setUserGenderName(String userGenderName) {
		this.userGenderName = userGenderName;
	}


	public String getUserStatusName() {
		return userStatusName;
	}


	public void setUserStatusName(String userStatusName) {
		this.userStatusName = userStatusName;
	}


	public String getWorkUnitKindName() {
		return workUnitKindName;
	}


	public void setWorkUnitKindName(String workUnitKindName) {
		this.workUnitKindName = workUnitKindName;
	}


	public String getTmlCode() {
		return tmlCode;
	}


	public void setTmlCode(String tmlCode) {
		this.tmlCode = tmlCode;
	}


	/**
	 * Returns the live list, not a copy, so a caller that adds or removes roles changes this
	 * user's roles directly.
	 */
	public List getRoles() {
		return roles;
	}


	/**
	 * Replaces the reference outright: the caller's list becomes shared with this object, and
	 * passing null makes getRoles return null from then on.
	 */
	public void setRoles(List roles) {
		this.roles = roles;
	}


	public String getPhsCode() {
		return phsCode;
	}


	public void setPhsCode(String phsCode) {
		this.phsCode = phsCode;
	}


	public String getPhsArea() {
		return phsArea;
	}


	public void setPhsArea(String phsArea) {
		this.phsArea = phsArea;
	}


	public String getCustomerName() {
		return customerName;
	}


	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}


	public String getPartnerName() {
		return partnerName;
	}


	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}


	public String getParPosId() {
		return parPosId;
	}


	public void setParPosId(String parPosId) {
		this.parPosId = parPosId;
	}


	public String getParPosUserName() {
		return parPosUserName;
	}


	public void setParPosUserName(String parPosUserName) {
		this.parPosUserName = parPosUserName;
	}


	/**
	 * Held as a string; nothing here updates it automatically when other fields change.
	 */
	public String getLastRefreshTime() {
		return lastRefreshTime;
	}


	public void setLastRefreshTime(String lastRefreshTime) {
		this.lastRefreshTime = lastRefreshTime;
	}


	public String getServerId() {
		return serverId;
	}


	public void setServerId(String serverId) {
		this.serverId = serverId;
	}


	/**
	 * Returns 0 until setUnreadMsgNum is called; negative values are accepted since the setter
	 * does no range check.
	 */
	public int getUnreadMsgNum() {
		return unreadMsgNum;
	}


	public void setUnreadMsgNum(int unreadMsgNum) {
		this.unreadMsgNum = unreadMsgNum;
	}


	public String getUserId() {
		return userId;
	}


	/**
	 * The user identifier is assigned like any other field, with no null or empty check, so
	 * uniqueness depends on the caller.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
	
	
}

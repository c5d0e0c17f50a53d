/*
 * Groups the parts of one advice result: a list of per-goal details, insurance details, a
 * contingency section and a message. Each setter stores the reference it is given as is, with no
 * copy or null check, so the list and beans stay shared with the caller.
 */
package com.cylalia.investyadnya.bean;

import java.util.List;

public class AdviceBean {
	
	private List<GoalDetailBean> goalDetailBeanList;
	private InsuranceDetailsBean insuranceDetailsBean;
	private ContingencyBean contingencyBean;
	private String adviceMsg;
	public List<GoalDetailBean> getGoalDetailBeanList() {
		return goalDetailBeanList;
	}
	public void setGoalDetailBeanList(List<GoalDetailBean> goalDetailBeanList) {
		this.goalDetailBeanList = goalDetailBeanList;
	}
	public InsuranceDetailsBean getInsuranceDetailsBean() {
		return insuranceDetailsBean;
	}
	public void setInsuranceDetailsBean(InsuranceDetailsBean insuranceDetailsBean) {
		this.insuranceDetailsBean = insuranceDetailsBean;
	}
	public ContingencyBean getContingencyBean() {
		return contingencyBean;
	}
	public void setContingencyBean(ContingencyBean contingencyBean) {
		this.contingencyBean = contingencyBean;
	}
	public String getAdviceMsg() {
		return adviceMsg;
	}
	public void setAdviceMsg(String adviceMsg) {
		this.adviceMsg = adviceMsg;
	}
	
	
	

}

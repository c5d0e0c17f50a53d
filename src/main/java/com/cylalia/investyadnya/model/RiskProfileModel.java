/*
 * Pairs a list of questions with a result string. Without @SerializedName, field-based JSON
 * binding such as Gson's would use the field names queList and riskProfileResult as keys.
 */
package com.cylalia.investyadnya.model;

import java.util.List;

public class RiskProfileModel {
	private List<QuestionModel> queList;
    private String riskProfileResult;
	public List<QuestionModel> getQueList() {
		return queList;
	}
	public void setQueList(List<QuestionModel> queList) {
		this.queList = queList;
	}
	public String getRiskProfileResult() {
		return riskProfileResult;
	}
	public void setRiskProfileResult(String riskProfileResult) {
		this.riskProfileResult = riskProfileResult;
	}	
}

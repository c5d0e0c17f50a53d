/*
 * Records one answer as a question id plus the id of the chosen option. Both fields are Integer
 * and stay null until their setters are called.
 */
package com.cylalia.investyadnya.model;

public class UserRiskProfile {
    
    private Integer answerOptionId;
    private Integer queId;

    public Integer getAnswerOptionId() {
        return answerOptionId;
    }

    public void setAnswerOptionId(Integer answerOptionId) {
        this.answerOptionId = answerOptionId;
    }

    public Integer getQueId() {
        return queId;
    }

    public void setQueId(Integer queId) {
        this.queId = queId;
    }

}

/*
 * Holds one question with its choices and the chosen answer, kept both as an option id and as
 * text; nothing here keeps the two in step.
 */
package com.cylalia.investyadnya.model;

import java.util.List;

public class QuestionModel {

    private Integer id;
    private String question;
    /**
     * Stored and returned by reference, so later changes to the caller's list show here; it is
     * null until set.
     */
    private List<OptionModel> optionModels;
    /**
     * Boxed Integer, so it is null until set, which differs from any real option id.
     */
    private Integer answerId;
    private String answer;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<OptionModel> getOptionModels() {
        return optionModels;
    }

    public void setOptionModels(List<OptionModel> optionModels) {
        this.optionModels = optionModels;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}

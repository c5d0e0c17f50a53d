/*
 * Holds one Integer rank for each goal kind as a serializable value object: graduation,
 * post-graduation, marriage, retirement and first home. Being wrappers, the ranks stay null until
 * set. Nothing here checks that ranks are distinct or within a range, so two goals may share a
 * number.
 */
package com.cylalia.investyadnya.bean;

import java.io.Serializable;

public class GoalRankBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer graduation;
    private Integer postGraduation;
    private Integer marriage;
    private Integer retirement;
    private Integer firstHome;

    public Integer getGraduation() {
        return graduation;
    }

    public void setGraduation(Integer graduation) {
        this.graduation = graduation;
    }

    public Integer getPostGraduation() {
        return postGraduation;
    }

    public void setPostGraduation(Integer postGraduation) {
        this.postGraduation = postGraduation;
    }

    public Integer getMarriage() {
        return marriage;
    }

    public void setMarriage(Integer marriage) {
        this.marriage = marriage;
    }

    public Integer getRetirement() {
        return retirement;
    }

    public void setRetirement(Integer retirement) {
        this.retirement = retirement;
    }

    public Integer getFirstHome() {
        return firstHome;
    }

    public void setFirstHome(Integer firstHome) {
        this.firstHome = firstHome;
    }


}

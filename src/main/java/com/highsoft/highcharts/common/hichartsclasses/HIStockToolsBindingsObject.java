/*
 * Holds the options of one stock-tools binding, namely a class name and the init, start, steps and
 * end functions, for passing to the chart as a map. Each setter stores its value, then marks the
 * object changed and notifies observers, so a listener can react to any option change. getParams
 * builds that map and leaves out any option that is still null.
 */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;
import com.highsoft.highcharts.core.HIFunction;

import java.util.ArrayList;
import java.util.HashMap;

public class HIStockToolsBindingsObject extends HIFoundation {
    private String className;
    private HIFunction end;
    private HIFunction init;
    private HIFunction start;
    private ArrayList<HIFunction> steps;


    public void setClassName(String className){
        this.className=className;
        setChanged();
        notifyObservers();
    }

    public String getClassName(){
        return this.className;
    }

    public void setEnd(HIFunction end){
        this.end=end;
        setChanged();
        notifyObservers();
    }

    public HIFunction getEnd(){
        return this.end;
    }

    public void setInit(HIFunction init){
        this.init=init;
        setChanged();
        notifyObservers();
    }

    public HIFunction getInit(){
        return this.init;
    }

    public void setStart(HIFunction start){
        this.start=start;
        setChanged();
        notifyObservers();
    }

    public HIFunction getStart(){
        return this.start;
    }

    public void setSteps(ArrayList<HIFunction> steps){
        this.steps=steps;
        setChanged();
        notifyObservers();
    }

    public ArrayList<HIFunction> getSteps(){
        return this.steps;
    }


    @Override
    public HashMap<String, Object> getParams() {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // The wrapper id is always included, even when every option is null, so a fresh object
            // yields a map holding only "_wrapperID".
            params.put("_wrapperID", this.wrapperID);
            if(this.className!=null){
                params.put("className",this.className);
            }
            if(this.end!=null){
                params.put("end",this.end);
            }
            if(this.init!=null){
                params.put("init",this.init);
            }
            if(this.start!=null){
                params.put("start",this.start);
            }
            if(this.steps!=null){
                ArrayList<Object> stepsJSObjects=new ArrayList<>();
                // A step that is itself an HIFoundation is replaced by its own params map, and any
                // other step goes in unchanged; the list keeps its order.
                for(Object oneStepJSObject : this.steps){
                    if(oneStepJSObject instanceof HIFoundation){
                        stepsJSObjects.add(((HIFoundation) oneStepJSObject).getParams());
                    }else{
                        stepsJSObjects.add(oneStepJSObject);
                    }
                }
                params.put("steps",stepsJSObjects);
            }
        return params;
    }
}

/*
 * Holds one set row read from the database: its own id, the id of the exercise it belongs to, and
 * its reps and weight as Strings. getSetsDetails fills it through the setters, and SetsViewAdapter
 * shows its reps and weight.
 */
package com.fenrovo.exerciselog.model;

//bean class for set details
public class SetsDetailsBean {
    /**
     * Declared long, though getSetsDetails parses the column to int before storing it here.
     */
    private long setID;
    public long getSetID() {
        return setID;
    }

    public void setSetID(long setID) {
        this.setID = setID;
    }

    private long exerciseID;
    private String reps;
    private String weights;

    public SetsDetailsBean(){}

    public SetsDetailsBean(long setID, long exerciseID, String reps, String weights) {
        this.setID = setID;
        this.exerciseID = exerciseID;
        this.reps = reps;
        this.weights = weights;
    }

    public void setExerciseID(long exerciseID){
        this.exerciseID=exerciseID;
    }
    public long getExerciseID(){
        return exerciseID;
    }

    public void setReps(String reps){
        this.reps=reps;
    }
    public String getReps(){
        return reps;
    }

    public void setWeights(String weights){
        this.weights=weights;
    }
    public String getWeights(){
        return weights;
    }

}

/*
 * Carries a new set before it is written: the exercise id it belongs to and its reps and weight as
 * Strings. insertSetTable copies each field into one column of the sets table.
 */
package com.fenrovo.exerciselog.model;

// bean class for set details
public class SetsDetailsModel {

    private long exerciseID;
    private String reps;
    private String weights;

    public SetsDetailsModel(long exerciseID, String reps, String weights) {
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

/*
 * Carries one exercise row read back from the database, including its generated id, so that the
 * list adapter can show it and pass it on when the row is tapped. Each field has a plain getter
 * and setter. The total sets count is held as a String, as it is stored.
 */
package com.fenrovo.exerciselog.model;

// bean class for exercise details
public class ExerciseDetailBean {
    private int exerciseID;
    private String date;
    private String exerciseName;
    private String exerciseEquipment;
    private String totalSets;

    public int getExerciseID() {
        return exerciseID;
    }

    public void setExerciseID(int exerciseID) {
        this.exerciseID = exerciseID;
    }

    public ExerciseDetailBean(){}

    /**
     * Sets all five fields at once, while DatabaseHelper uses the empty constructor and the
     * setters.
     */
    public ExerciseDetailBean(int exerciseID,String date, String exerciseName, String exerciseEquipment, String totalSets) {
        this.exerciseID = exerciseID;
        this.date = date;
        this.exerciseName = exerciseName;
        this.exerciseEquipment = exerciseEquipment;
        this.totalSets = totalSets;
    }

    public void setDate(String date){
        this.date=date;
    }
    public String getDate(){
        return date;
    }

    public void setExerciseName(String exerciseName){
        this.exerciseName=exerciseName;
    }
    public String getExerciseName(){
        return exerciseName;
    }

    public void setExerciseEquipment(String exerciseEquipment){
        this.exerciseEquipment=exerciseEquipment;
    }
    public String getExerciseEquipment(){
        return exerciseEquipment;
    }

    public void setTotalSets(String totalSets){
        this.totalSets=totalSets;
    }
    public String getTotalSets(){
        return totalSets;
    }

}

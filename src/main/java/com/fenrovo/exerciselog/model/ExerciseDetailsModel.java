/*
 * Carries a new exercise before it is saved: its date, name, equipment and total sets, all as
 * Strings. It has no id, because the database creates the id when insertExerciseTable writes the
 * row. That method copies each getter's value into one column.
 */
package com.fenrovo.exerciselog.model;

//bean class for exercise details
public class ExerciseDetailsModel {
    private String date;
    private String exerciseName;
    private String exerciseEquipment;
    private String totalSets;

    public ExerciseDetailsModel(){}

    /**
     * The date text must be in the form SQLite's date() returns, or getExerciseDetails will not
     * find the row later.
     */
    public ExerciseDetailsModel(String date, String exerciseName, String exerciseEquipment, String totalSets) {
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

/*
 * Holds one review with a mark, defaulting to 3, and a note.
 */
package com.galvator.tipcalculator.ui.event.components;

public class EventReview{
public int Id ;

public int Marks;

public String Note;

    public EventReview(){
        Id  = 0;
        Marks = 3;
        Note = "";
    }
}

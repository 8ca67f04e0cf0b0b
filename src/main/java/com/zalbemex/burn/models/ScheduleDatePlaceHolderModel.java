package com.zalbemex.burn.models;

/**
 * Stands in the schedule list for a day of the week that has no classes (ScheduleDateAdapter
 * prints "no classes" for it).
 */
public class ScheduleDatePlaceHolderModel extends ScheduleDateModel {
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.zalbemex.burn.validations;

public class WorkoutValidation {
}

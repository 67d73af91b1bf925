/*
 * Declares an empty class, with no fields or methods and only the default constructor.
 */
package com.evnelia.ows.model;

public class UserGroup {

}

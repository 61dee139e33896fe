/*
 * Declares an empty public class with no members.
 */
package com.obbedor.component.security.intercept;

public class Test {
}

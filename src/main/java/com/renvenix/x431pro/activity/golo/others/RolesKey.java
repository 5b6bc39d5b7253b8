/*
 * Tests a single bit of the role mask: roles 0x21 have it, 0x01 do not.
 */
package com.renvenix.x431pro.activity.golo.others;

/** The roles of a user, bits of one number: 0x20 is a car owner (a customer, not a technician). */
public class RolesKey {
	public static final int CAR_OWNER = 0x20;

	public static boolean isCarOwner(int roles) {
		return (roles & CAR_OWNER) != 0;
	}
}

/*
 * A class with no members beyond those Object gives.
 */
package com.fensario.soulcamp.utils.objects;

public class CampfireObject {
}

/*
 * Holder for one static ObjectComparator, sharedInstance, which stays null until it is assigned.
 */
package com.valritor.wordrings4;

abstract class GameContext2{
static ObjectComparator sharedInstance=null;
}

/*
 * A plain ArrayList of GoalTypeItem that adds no members of its own.
 */
package com.solravia.mfbgoals.model.goals

class GoalType : ArrayList<GoalTypeItem>()

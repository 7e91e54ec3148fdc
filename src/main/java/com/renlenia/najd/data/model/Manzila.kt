package com.renlenia.najd.data.model

/**
 * Equality and hashing compare every field, including the crops list; popularProverb may be null.
 */
data class Manzila(
  val id: Int,
  val name: String,
  val direction: String,
  val isNorthern: Boolean,
  val startDateRaw: String,
  val dayMonth: String,
  val dayCount: Int, // Number of days
  val starCount: String,
  val astronomicalDescription: String, // How it looks in the sky
  val weatherCondition: String, // General weather pattern
  val agriculturalBenefit: String,
  val associatedCrops: List<String>,
  val popularProverb: String?, // Optional proverb
  val season: String
)

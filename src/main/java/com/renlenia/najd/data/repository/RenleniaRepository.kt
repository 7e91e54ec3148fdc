/*
 * Loads the calendar data once through JsonLoader, keeps it in memory and hands out domain objects
 * built from it. initialize() must run before any getter, because each getter reads the cached
 * field and throws IllegalStateException through error() while it is still null. Manazil come from
 * two raw lists, northern and southern. Each entry is tagged with its list, given fallback values
 * and a season, and then merged into one list ordered by start date. Crops, critical periods and
 * glossary terms are copied field by field into their domain types.
 */
package com.renlenia.najd.data.repository

import android.content.Context
import com.renlenia.najd.data.JsonLoader
import com.renlenia.najd.data.model.CriticalPeriod
import com.renlenia.najd.data.model.Crop
import com.renlenia.najd.data.model.GeneralInfo
import com.renlenia.najd.data.model.GlossaryTerm
import com.renlenia.najd.data.model.Manzila
import com.renlenia.najd.data.model.ManzilaRaw
import com.renlenia.najd.data.model.RenleniaData
import kotlinx.serialization.json.JsonPrimitive
import java.io.IOException

/**
 * Repository: loads the data through JsonLoader and maps raw JSON → domain models.
 */
class RenleniaRepository(private val context: Context) {

    /**
     * Stays null until initialize() succeeds; a load that throws leaves the previous value in
     * place because the assignment never runs.
     */
    private var renleniaData: RenleniaData? = null

    @Throws(IOException::class)
    fun initialize() {
        renleniaData = JsonLoader.loadRenleniaData(context)
    }

    fun getAllManazil(): List<Manzila> {
        val data = renleniaData ?: error("Repository not initialized. Call initialize() first.")
        val all = mutableListOf<Manzila>()
        all.addAll(data.northernManazil.map { it.toDomain(isNorthern = true) })
        all.addAll(data.southernManazil.map { it.toDomain(isNorthern = false) })
        // Sorts by the month characters, then the day characters, of the zero-padded MM-DD text,
        // so 03-05 comes before 03-21. sortedWith is stable, so a northern and a southern entry
        // with the same date keep northern first. A dayMonth shorter than five characters throws
        // here.
        return all.sortedWith(compareBy({ it.dayMonth.substring(0, 2) }, { it.dayMonth.substring(3, 5) }))
    }

    /**
     * Rebuilds and re-sorts the whole list on every call, then returns the first entry with that
     * id, or null.
     */
    fun getManzilaById(id: Int): Manzila? = getAllManazil().find { it.id == id }

    fun getWinterCrops(): List<Crop> {
        val data = renleniaData ?: error("Repository not initialized.")
        return data.agricultureSection.winterCrops.map {
            Crop(it.name, it.plantingDate, it.harvestDate, it.schedule)
        }
    }

    fun getSummerCrops(): List<Crop> {
        val data = renleniaData ?: error("Repository not initialized.")
        return data.agricultureSection.summerCrops.map {
            Crop(it.name, it.plantingDate, it.harvestDate, it.schedule)
        }
    }

    fun getCriticalPeriods(): List<CriticalPeriod> {
        val data = renleniaData ?: error("Repository not initialized.")
        return data.agricultureSection.criticalPeriods.map {
            CriticalPeriod(it.name, it.duration, it.description)
        }
    }

    fun getGlossaryTerms(): List<GlossaryTerm> {
        val data = renleniaData ?: error("Repository not initialized.")
        return data.glossaryTerms.map { GlossaryTerm(it.term, it.meaning) }
    }

    fun getSources(): List<String> {
        val data = renleniaData ?: error("Repository not initialized.")
        return data.sources
    }

    fun getGeneralInfo(): GeneralInfo {
        val data = renleniaData ?: error("Repository not initialized.")
        return data.generalInfo
    }

    // ── Mapping helpers ────────────────────────────────────────────────

    private fun ManzilaRaw.toDomain(isNorthern: Boolean): Manzila {
        val dm = parseDayMonth(startDateRaw)
        // Missing optional fields get fixed fallbacks: 13 for dayCount, Arabic placeholder text
        // for the descriptions and an empty crop list, while popularProverb stays nullable.
        return Manzila(
            id                     = id,
            name                   = name,
            direction              = direction,
            isNorthern             = isNorthern,
            startDateRaw           = startDateRaw,
            dayMonth               = dm,
            dayCount               = dayCount ?: 13,
            starCount              = when (val e = starCountElement) {
                                         is JsonPrimitive -> e.content
                                         // A JSON primitive yields its content without quotes, so
                                         // 7 and "7" both give 7; an array or object is kept as
                                         // its JSON text.
                                         null             -> "غير محدد"
                                         else             -> e.toString()
                                     },
            astronomicalDescription = astronomicalDescription ?: "غير متوفر",
            weatherCondition        = weatherCondition ?: "غير متوفر",
            agriculturalBenefit     = agriculturalBenefit ?: "غير متوفر",
            associatedCrops         = associatedCrops ?: emptyList(),
            popularProverb          = popularProverb,
            season                  = determineSeason(dm)
        )
    }

    /**
     * parseDayMonth trims and keeps the first five characters, so " 10-16 rest" gives 10-16;
     * shorter input is returned whole.
     */
    companion object {
        /**
         * Extract MM-DD from startDateRaw field.
         */
        fun parseDayMonth(raw: String): String {
            // Take first 5 chars: MM-DD
            return raw.trim().take(5)
        }

        fun determineSeason(dayMonth: String): String {
            return when {
                // Plain string comparison works only because dates are zero-padded MM-DD. Winter
                // wraps the year end, so 01-10 and 12-25 both match here.
                dayMonth >= "12-21" || dayMonth <= "03-20" -> "الشتاء"
                dayMonth in "03-21".."05-01"               -> "الربيع"
                dayMonth in "05-02".."08-31"               -> "القيظ (الصيف)"
                else                                       -> "الخريف والوسم"
            }
        }
    }
}

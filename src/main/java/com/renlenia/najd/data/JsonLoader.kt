/*
 * Reads the whole bundled JSON asset on every call, with no caching, and decodes it into
 * RenleniaData with a lenient Json setup. The nested serializer lets a String field accept a JSON
 * number as well as text.
 */
package com.renlenia.najd.data

import android.content.Context
import com.renlenia.najd.data.model.RenleniaData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

object JsonLoader {

    /**
     * Unknown keys are skipped and quoting rules are relaxed. A null or unknown enum value takes
     * the property's default when it has one.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    fun loadRenleniaData(context: Context): RenleniaData {
        val jsonString = context.assets.open("renlenia_najd_data.json")
            .bufferedReader()
            .use { it.readText() }
        // Throws if the asset is missing or does not match RenleniaData.
        return json.decodeFromString<RenleniaData>(jsonString)
    }

    // Custom serializer accepting either a string or a number, read as a string
    object StringOrIntSerializer : KSerializer<String> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringOrInt", PrimitiveKind.STRING)
        
        override fun serialize(encoder: Encoder, value: String) {
            encoder.encodeString(value)
        }

        override fun deserialize(decoder: Decoder): String {
            // Works only with Json decoding; any other decoder makes this cast throw.
            val jsonDecoder = decoder as JsonDecoder
            val element = jsonDecoder.decodeJsonElement()
            return when {
                element is JsonPrimitive && element.isString -> element.content
                // A number such as 12 comes back as "12", and JSON null comes back as "null";
                // objects and arrays fall through to the fixed fallback text.
                element is JsonPrimitive && element.content.isNotEmpty() -> element.content
                else -> "غير محدد"
            }
        }
    }
}

/*
 * Converts an AutoOrUserProperty of strings to and from three fields: the auto flag, the auto
 * value and the user value. With a JSON encoder or decoder it works on a JsonObject keyed by the
 * shared name constants. With any other format it falls back to indexed structure encoding that
 * follows the descriptor's element order. When reading JSON it also accepts a single primitive in
 * place of the object.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean

object AutoOrUserPropertySerializer : KSerializer<AutoOrUserProperty<String>> {
   private val stringSerializer = String.serializer()
   private val booleanSerializer = Boolean.serializer()

   override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
      AutoOrUserProperty::class.simpleName!!
   ) {
      // The order of these declarations fixes the indices 0, 1 and 2 that serialize and
      // deserialize use outside JSON, so reordering them would swap fields in that format.
      element(IS_AUTO_PROPERTY, booleanSerializer.descriptor)
      element(AUTO_VALUE_PROPERTY, stringSerializer.descriptor)
      element(USER_VALUE_PROPERTY, stringSerializer.descriptor)
   }

   override fun serialize(encoder: Encoder, value: AutoOrUserProperty<String>) {
      // JSON output is built by hand so the keys come straight from the shared constants, for
      // example {"isAuto":true,"autoValue":"a","userValue":"b"}.
      if (encoder is JsonEncoder) {
         encoder.encodeJsonElement(
            JsonObject(
               mapOf(
                  IS_AUTO_PROPERTY to JsonPrimitive(value.isAuto),
                  AUTO_VALUE_PROPERTY to JsonPrimitive(value.autoValue),
                  USER_VALUE_PROPERTY to JsonPrimitive(value.userValue),
               )
            )
         )
      } else {
         encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.isAuto)
            encodeStringElement(descriptor, 1, value.autoValue)
            encodeStringElement(descriptor, 2, value.userValue)
         }
      }
   }

   @Suppress("CyclomaticComplexMethod")
   override fun deserialize(decoder: Decoder): AutoOrUserProperty<String> {
      if (decoder !is JsonDecoder) {
         return decoder.decodeStructure(descriptor) {
            // Elements absent from the input keep these defaults instead of failing.
            var isAuto = false
            var autoValue = ""
            var userValue = ""
            while (true) {
               // The decoder yields element indices until DECODE_DONE, and any index outside 0 to
               // 2 stops decoding with an IllegalStateException.
               when (val i = decodeElementIndex(descriptor)) {
                  0 -> isAuto = decodeBooleanElement(descriptor, 0)
                  1 -> autoValue = decodeStringElement(descriptor, 1)
                  2 -> userValue = decodeStringElement(descriptor, 2)
                  CompositeDecoder.DECODE_DONE -> break
                  else -> error("Unexpected index: $i")
               }
            }
            AutoOrUserProperty(isAuto, autoValue, userValue)
         }
      }

      // An object must carry all three keys as primitives, because a missing key or a nested value
      // makes the cast throw, and arrays fall through to the else branch.
      return when (val element = decoder.decodeJsonElement()) {
         // A bare string is read as a user-set value
         is JsonPrimitive -> AutoOrUserProperty.user(element.content)
         is JsonObject -> AutoOrUserProperty(
            isAuto = (element[IS_AUTO_PROPERTY] as JsonPrimitive).boolean,
            autoValue = (element[AUTO_VALUE_PROPERTY] as JsonPrimitive).content,
            userValue = (element[USER_VALUE_PROPERTY] as JsonPrimitive).content
         )
         else -> throw SerializationException("Unknown type: ${element::class.simpleName}")
      }
   }
}

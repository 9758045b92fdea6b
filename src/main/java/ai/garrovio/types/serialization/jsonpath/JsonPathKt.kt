package ai.garrovio.types.serialization.jsonpath

// Path selecting the whole given property name from the main root
fun singlePropertyJson(property: String): JsonPath =
    MainRoot(Access(OneProperty(property, 0, property.length, true), null))

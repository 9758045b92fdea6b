/*
 * Member-less, non-sealed base type shared by the path node interfaces and classes here.
 */
package ai.garrovio.types.serialization.jsonpath

interface JsonPath

/*
 * Lists three kinds of source for metadata previews, including an UNKNOWN value.
 */
package ai.garrovio.types.connectors.preview

enum class MetaPreviewSourceType {
    SQL_DATABASE,
    FIVETRAN,
    UNKNOWN
}

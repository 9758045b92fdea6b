package ai.garrovio.types.api.sources

//An empty value switches the property back to auto and keeps the previous userValue
fun AutoOrUserProperty<String>.withString(value: String): AutoOrUserProperty<String> =
    if (value.length == 0) AutoOrUserProperty(true, autoValue = autoValue, userValue = userValue)
    else AutoOrUserProperty(false, autoValue = autoValue, userValue = value)


/**
 * Empty while auto, matching withString, which treats an empty value as auto.
 */
val AutoOrUserProperty<String>.toString: String
    get() = if (isAuto) "" else userValue

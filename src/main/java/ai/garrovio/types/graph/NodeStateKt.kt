@file:JvmName("NodeStateKt")

package ai.garrovio.types.graph

import java.util.concurrent.atomic.AtomicInteger

// TODO: here?
var versionNumber = AtomicInteger(0)

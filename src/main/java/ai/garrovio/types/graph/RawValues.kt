package ai.garrovio.types.graph

package app.intent

import app.intent.d_2

// Suspends on the wrapped manager's status call and returns its result.
suspend fun d_2.fetchMeasurementApiStatus() = a.b()

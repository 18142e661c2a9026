package app.quicktest

/** One probe's row: its [kind], and once the probe ends, its elapsed time and result. */
class TestState(val kind: TestKind) {
    var elapsedMs: Long? = null
    var result: TestResult? = null
}

package androidx.room

class b(val database: QueryInterceptorDatabase, val caseType: Int) : Runnable {
    /**
     * Every caseType, including unknown values, runs the same database.m.a() call.
     */
    override fun run() {
        when (caseType) {
            0 -> {
                database.m.a()
            }
            1 -> {
                database.m.a()
            }
            2 -> {
                database.m.a()
            }
            else -> {
                database.m.a()
            }
        }
    }
}

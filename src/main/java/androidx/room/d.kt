package androidx.room

class d(val database: QueryInterceptorDatabase, val query: String, val caseType: Int) :
    Runnable {
    /**
     * Every caseType runs the same database.m.a() call.
     */
    override fun run() {
        when (caseType) {
            0 -> {
                database.m.a()
            }
            else -> {
                database.m.a()
            }
        }
    }
}

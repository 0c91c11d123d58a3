package androidx.room

import androidx.sqlite.db.SupportSQLiteQuery

class c_2(val database: QueryInterceptorDatabase, val query: SupportSQLiteQuery, val program: QueryInterceptorProgram, val caseType: Int) : Runnable {
    /**
     * Both branches call query.a() and then database.m.a(), so caseType changes nothing.
     */
    override fun run() {
        when (caseType) {
            0 -> {
                query.a()
                database.m.a()
            }
            else -> {
                query.a()
                database.m.a()
            }
        }
    }
}

package androidx.room

class f_2(val statement: QueryInterceptorStatement, val caseType: Int) :
    Runnable {
    /**
     * Any caseType, including values outside 0 to 3, runs statement.m.a().
     */
    override fun run() {
        when (caseType) {
            0 -> {
                statement.m.a()
            }
            1 -> {
                statement.m.a()
            }
            2 -> {
                statement.m.a()
            }
            3 -> {
                statement.m.a()
            }
            else -> {
                statement.m.a()
            }
        }
    }
}

package androidx.room

import android.os.RemoteException
import android.util.Log

class a_2(
    val client: MultiInstanceInvalidationClient,
    val caseType: Int,
) : Runnable {
    /**
     * Case 0 registers only when f is set. A RemoteException is logged, leaving d and b unchanged.
     */
    override fun run() {
        when (caseType) {
            0 -> {
                try {
                    val service = client.f
                    if (service != null) {
                        client.d = service.C3(client.g, client.a)

                        client.b.a(client.e)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> {
                client.b.d(client.e)
            }
        }
    }
}

// Stand-in for Firebase Performance's PerfSession message (a renamed package of the shipped
// build): the session a trace was recorded in, as the traces carry it.
package perfproto;

import com.google.protobuf.r_2;

public final class PerfSession extends r_2 {
}

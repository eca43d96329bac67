// Stand-in for the messaging library's received message (a renamed package of the shipped build):
// what its PayloadProcessor's store saves.
package messages;

public class Message {
}

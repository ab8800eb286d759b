// Stand-in for packet-tweaker's PacketContext (xyz.nucleoid.packettweaker.PacketContext).
package xyz.nucleoid.packettweaker;

public final class PacketContext {}

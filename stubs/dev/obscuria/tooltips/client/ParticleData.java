// Stands in for the tooltip mod's ParticleData.
package dev.obscuria.tooltips.client;

public class ParticleData {
}

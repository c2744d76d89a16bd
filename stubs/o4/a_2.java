// Stand-in for Play services' Api.ApiOptions under its obfuscated name (o4.a_2).
package o4;

public interface a_2 {
}

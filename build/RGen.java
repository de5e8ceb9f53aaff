import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes one R class per library package, as Android's build does: the symbols of that library's
 * R.txt with the final ids of the linked app (aapt2 link --output-text-symbols). Symbols the linked
 * table lacks are left out. Styleable arrays keep framework attributes (0x01......) by their fixed
 * ids, take the linked ids of the others (whatever local id the library's R.txt gives), and are sorted as obtainStyledAttributes requires.
 *
 * Usage: java RGen.java LINKED_R.txt OUT_DIR PACKAGE=LIB_R.txt...
 */
public class RGen {
  /**
   * Reads the linked R.txt lines "int TYPE NAME VALUE" into a map keyed "TYPE NAME". For example,
   * "int attr foo 0x7f010000" is stored under "attr foo". Lines starting with int[] are skipped
   * here.
   */
  public static void main(String[] args) throws IOException {
    Map<String, String> linked = new HashMap<>();
    for (String line : Files.readAllLines(Path.of(args[0]))) {
      // A limit of 4 keeps the value whole even if it holds spaces.
      String[] p = line.split(" ", 4);
      if (p[0].equals("int")) linked.put(p[1] + " " + p[2], p[3]);
    }
    // Arguments from index 2 on are PACKAGE=LIB_R.txt. Only the first "=" splits them.
    for (int i = 2; i < args.length; i++) {
      String[] spec = args[i].split("=", 2);
      write(Path.of(args[1]), spec[0], Files.readAllLines(Path.of(spec[1])), linked);
    }
  }

  static void write(Path out, String pkg, List<String> lines, Map<String, String> linked)
      throws IOException {
    // A TreeMap writes the nested classes in type-name order, so the output is the same on every
    // run.
    Map<String, StringBuilder> types = new java.util.TreeMap<>();
    for (int i = 0; i < lines.size(); i++) {
      String[] p = lines.get(i).split(" ", 4);
      // Lines with fewer than four fields, such as blank lines, are skipped.
      if (p.length < 4) continue;
      if (p[0].equals("int[]")) {
        // "{ 0x7f010001, 0x01010034 }" becomes ["0x7f010001", "0x01010034"].
        String[] values = p[3].replaceAll("[{} ]", "").split(",");
        List<long[]> entries = new ArrayList<>(); // {id, original index}
        List<String> names = new ArrayList<>();
        // The index lines that follow an array belong to it and are consumed here by advancing i.
        while (i + 1 < lines.size() && lines.get(i + 1).startsWith("int styleable " + p[2] + "_")) {
          String[] q = lines.get(++i).split(" ");
          String attr = q[2].substring(p[2].length() + 1);
          long id = Long.decode(values[Integer.parseInt(q[3])]);
          // A package byte of 0x01 marks a framework attribute, whose id is fixed.
          if (id >>> 24 != 0x01) { // not a framework attribute: take the app's id for it
            String v = linked.get("attr " + attr);
            // An attribute missing from the linked table is dropped, and so is its index constant.
            if (v == null) continue;
            id = Long.decode(v);
          }
          // The second slot is the position in names, so the name can be found again after
          // sorting.
          entries.add(new long[] {id, names.size()});
          names.add(q[2]);
        }
        // Index constants get their sorted position. For example, {0x7f010005, 0x01010034} becomes
        // {0x01010034, 0x7f010005}, and the attribute that was at index 0 moves to index 1.
        entries.sort((a, b) -> Long.compare(a[0], b[0]));
        StringBuilder sb = types.computeIfAbsent("styleable", k -> new StringBuilder());
        sb.append("    public static final int[] ").append(p[2]).append(" = {");
        for (int k = 0; k < entries.size(); k++) {
          sb.append(k == 0 ? "" : ", ").append("0x").append(Long.toHexString(entries.get(k)[0]));
        }
        sb.append("};\n");
        for (int k = 0; k < entries.size(); k++) {
          sb.append("    public static final int ").append(names.get((int) entries.get(k)[1]))
              .append(" = ").append(k).append(";\n");
        }
      } else if (!p[1].equals("styleable")) {
        String v = linked.get(p[1] + " " + p[2]);
        if (v == null) continue;
        types.computeIfAbsent(p[1], k -> new StringBuilder())
            .append("    public static final int ").append(p[2]).append(" = ").append(v).append(";\n");
      }
    }
    StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    types.forEach((type, body) ->
        src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
    // Dots become directories, so "a.b" is written to OUT_DIR/a/b/R.java.
    Path dir = out.resolve(pkg.replace('.', '/'));
    Files.createDirectories(dir);
    Files.writeString(dir.resolve("R.java"), src.append("}\n").toString());
  }
}

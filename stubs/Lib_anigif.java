// Replacement for the animated-GIF library that GameCanvas calls: the JDK's GIF reader decodes
// every frame, which becomes a MIDP Image.
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.microedition.lcdui.Image;

/**
 * load_gif fills frames and millisecond delays and sets current to -1, so get_frame returns frame
 * 0 first and then wraps round; get_delay answers for the frame just returned.
 */
public class Lib_anigif {

    public static Image[] frames;
    public static int[] delays;   // in milliseconds
    public static int current;    // the frame get_frame returned last

    public static void load_gif(String name) throws Exception {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(Lib_anigif.class.getResourceAsStream(name)));
        int count = reader.getNumImages(true);
        frames = new Image[count];
        delays = new int[count];
        for (int i = 0; i < count; i++) {
            BufferedImage image = reader.read(i);
            int width = image.getWidth();
            int height = image.getHeight();
            frames[i] = Image.createRGBImage(image.getRGB(0, 0, width, height, null, 0, width), width, height, true);
            IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
            IIOMetadataNode control = (IIOMetadataNode) tree.getElementsByTagName("GraphicControlExtension").item(0);
            delays[i] = Integer.parseInt(control.getAttribute("delayTime")) * 10;
        }
        reader.dispose();
        current = -1;
    }

    public static Image get_frame() {
        current = (current + 1) % frames.length;
        return frames[current];
    }

    public static int get_delay() {
        return delays[current];
    }
}
